/*
 * Pairs two values whose equals, hashCode and toString depend on $state: state 1 behaves as a
 * value pair, and any other state uses Object's defaults. The two-argument constructor fixes state
 * 2 and rejects nulls.
 */
package audio;

import app.util.ToStringHelper;
import text.StringBuilders;

public final class AudioPair {
  public final int $state;

  public Object first;

  public Object second;

  public AudioPair(oz.a_2 first, oz.a_2 second) {
      this.$state = 2;
      checkNotNullArgument(1, first);
      this.first = first;
      checkNotNullArgument(2, second);
      this.second = second;
  }

  public AudioPair(int $state) {
      this.$state = $state;
      }

  /**
   * Throws NullPointerException with a message built from the argument's index and fixed text;
   * non-null values pass.
   */
  public static void checkNotNullArgument(int index, Object argument) {
      if (argument == null) {
          throw new NullPointerException(ToStringHelper.concat(index,
                  "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
      }
  }

  @Override
    public boolean equals(Object obf) {
  switch ($state) {
      case 1: {
          // State 1 compares only against e2.d_2 objects, matching their a and b fields to first
          // and second with null-safe equals.
          if (!(obf instanceof e2.d_2)) {
              return false;
          }
          e2.d_2 pairObj = (e2.d_2) obf;
          return (pairObj.a == first || (pairObj.a != null && pairObj.a.equals(first)))
                  && (pairObj.b == second || (pairObj.b != null && pairObj.b.equals(second)));
      }
        default:
            return super.equals(obf);
        }
    }

  @Override
    public int hashCode() {
  switch ($state) {
        case 1: {
            // Nulls hash as 0; for example, first hashing to 6 and second to 3 gives 6 ^ 3 = 5.
            return (first == null ? 0 : first.hashCode()) ^
                    (second == null ? 0 : second.hashCode());
        }
        default:
            return super.hashCode();
        }
    }

  @Override
    public String toString() {
  switch ($state) {
        case 1: {
            return StringBuilders.appendAndBuild(new StringBuilder("Pair{")
                    .append(first).append(" "),
                    second,
                    "}");
        }
        default:
            return super.toString();
        }
    }
}

/*
 * Returns a fixed int per kind: kinds 0 and 1 each map to their own constant, and any other kind
 * returns Unit.INSTANCE.
 */
package app.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceIdSupplier implements Function0 {
	public final int kind;

	public ResourceIdSupplier(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				return 2132018334;
			}
			case 1: {
				return 2132019324;
			}
			default: {
				return Unit.INSTANCE;
			}
		}
	}
}

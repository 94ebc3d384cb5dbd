/*
 * Click listener tied to a fixed index: kind 0 reports that index to an image holder's callback,
 * and any other kind works on a c_2.d_2 owner.
 */
package app.list.holder;

import android.view.View;

import sF.c_2;

public final class OptionClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final Object owner;

    public OptionClickListener(int index, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((ImageItemViewHolder) owner).getOnImageClicked().invoke(index);
                break;
            default:
                c_2.d_2 adapter = (c_2.d_2) owner;
                int selected = adapter.c;
                int position = this.index;
                c_2 controls = adapter.this$0;
                // Only an index different from c calls c_2.b with adapter.b at that index, which
                // must lie within the array; t is dismissed either way. With c 0 and index 2, b
                // gets b[2]; with index 0, only the dismiss runs.
                if (position != selected) {
                    c_2.b(controls, adapter.b[position]);
                }
                controls.t.dismiss();
                break;
        }
    }
}

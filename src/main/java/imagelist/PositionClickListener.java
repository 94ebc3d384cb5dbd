/*
 * Click handler bound to one position. Each click calls the holder's onImageClicked with the
 * position fixed when the listener was built.
 */
package imagelist;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
        public final ImageViewHolder host;
        public final int position;

        public PositionClickListener(ImageViewHolder host, int position) {
            this.host = host;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            this.host.onImageClicked.invoke(this.position);
        }
    }

package app.dialog3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Positive button of the ISP install dialog: opens the market on the ISP app's package, the one
 * PurchaseWebViewClient looks for before it asks.
 */
public final class InstallConfirmListener implements DialogInterface.OnClickListener {
    public final Context context;

    public InstallConfirmListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:kvp.jjy.MispAndroid320"));
        this.context.startActivity(intent);
    }
}

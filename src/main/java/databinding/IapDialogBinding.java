package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.skyfishjy.library.RippleBackground;

/** View binding of iap_dialog, the upsell dialog. */
public final class IapDialogBinding {
    public final View root;
    public final ImageView imgClose;
    public final TextView txtStart;
    public final TextView line1;
    public final TextView line2;
    public final CardView btnSub;
    public final RippleBackground content;
    public final View shine;

    /**
     * Private, so instances come only from inflate. A missing id leaves its field null.
     */
    private IapDialogBinding(View root) {
        this.root = root;
        this.imgClose = root.findViewById(R.id.imgClose);
        this.txtStart = root.findViewById(R.id.txtStart);
        this.line1 = root.findViewById(R.id.line1);
        this.line2 = root.findViewById(R.id.line2);
        this.btnSub = root.findViewById(R.id.btnSub);
        this.content = root.findViewById(R.id.content);
        this.shine = root.findViewById(R.id.shine);
    }

    public static IapDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes have nothing to resolve against and are not
        // applied, and the view is not attached anywhere.
        return new IapDialogBinding(inflater.inflate(R.layout.iap_dialog, null, false));
    }
}

package app.listeners;

import android.content.Intent;

import com.app.recover.activities.DeletedContainerActivity;
import com.app.recover.activities.DisclaimerActivity;
import com.app.recover.activities.MainActivity;

import java.util.concurrent.Callable;

/** Kind 0 returns from {@link DeletedContainerActivity} to the main screen; any other kind continues from {@link DisclaimerActivity}. */
public final class DialogCallback implements Callable {

    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity owner;

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                DeletedContainerActivity owner = (DeletedContainerActivity) this.owner;
                Intent intent = new Intent(owner, MainActivity.class);
                // FLAG_ACTIVITY_SINGLE_TOP
                intent.setFlags(536870912);
                owner.startActivity(intent);
                owner.finish();
                break;
            }
            default: {
                DisclaimerActivity owner = (DisclaimerActivity) this.owner;
                owner.continueToApp();
                break;
            }
        }
        return null;
    }

    public DialogCallback(androidx.appcompat.app.AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

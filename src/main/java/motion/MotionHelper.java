/*
 * Holds a progress value and two flags for a constraint helper that listens to motion layout
 * transitions. init reads the flags from XML attributes. setProgress stores the progress and then
 * walks either the helper's referenced views or, when it has none, every child of the parent that
 * is not a MotionHelper.
 */
package motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MotionHelper extends ConstraintHelper implements MotionLayout.TransitionListener {
    public float progress;
    public boolean filled;
    public boolean reverse;
    public View[] views;

    protected MotionHelper(){
        super(null);
    }

    @Override
    public final void init(AttributeSet attrs) {
        // The base init must run first so the helper's own referenced ids are parsed before these
        // flags are read.
        super.init(attrs);
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, androidx.constraintlayout.widget.R.styleable.MotionHelper);
            int count = array.getIndexCount();

            // Only attributes present in the XML are visited, so absent ones leave each field at
            // its current value, which doubles as the default.
            for(int i = 0; i < count; ++i) {
                int attr = array.getIndex(i);
                if (attr == 1) {
                    this.filled = array.getBoolean(attr, this.filled);
                } else if (attr == 0) {
                    this.reverse = array.getBoolean(attr, this.reverse);
                }
            }

            // Recycling returns the TypedArray to the shared pool, so it must not be read after
            // this.
            array.recycle();
        }
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // mCount is the number of referenced ids: positive means specific target views, zero means
        // falling back to the parent's children.
        if (this.mCount > 0) {
            // The parent must be a ConstraintLayout, or this cast throws ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) this.getParent();
            // The helper's view array is reallocated only when its length no longer matches the
            // id count, so repeated calls reuse the same array; views is that array, not a copy.
            this.views = this.getViews(layout);
            View[] attached = this.views;
            int length = attached.length;

            int index = 0;
            while (index < length) {
                View child = attached[index];
                ++index;
            }

        } else {
            ViewGroup parent = (ViewGroup) this.getParent();
            int count = parent.getChildCount();
            for (int index = 0; index < count; ++index) {
                View child = parent.getChildAt(index);
                // Skips every MotionHelper child, including this helper itself.
                if (child instanceof MotionHelper) {
                    continue;
                }
            }
        }
    }
}

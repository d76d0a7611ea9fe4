/*
 * Loads a drawable resource by id, first through AppCompat with the given theme applied, then
 * through ResourcesCompat on the source context's resources. The static volatile flag records once
 * that the AppCompat path is missing a class, so every later call goes straight to the fallback. A
 * resource from another package that throws IllegalStateException is loaded through ContextCompat
 * instead.
 */
package app.image.decode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    public static volatile boolean resourcesAvailable;

    static {
        resourcesAvailable = true;
    }

    public static Drawable loadDrawable(Context targetContext, Context sourceContext, int drawableRes, Resources.Theme theme) {
        try {
            if (resourcesAvailable) {
                return loadFromTheme(sourceContext, drawableRes, theme);
            }
        } catch (NoClassDefFoundError e) {
            // The flag is never set back to true here, so this fallback stays in force for the
            // rest of the process.
            resourcesAvailable = false;
            return loadFromSourceResources(sourceContext, drawableRes, theme);
        } catch (IllegalStateException e) {
            // Only resources from another package fall back; our own resources rethrow.
            if (!targetContext.getPackageName().equals(sourceContext.getPackageName())) {
                return androidx.core.content.ContextCompat.getDrawable(sourceContext, drawableRes);
            }
            throw e;
        } catch (Resources.NotFoundException e) {
            // Fall through.
        }
        // Reached when the flag is off or AppCompat reported the resource missing; a resource that
        // is still missing throws from here.
        return loadFromSourceResources(sourceContext, drawableRes, theme);
    }

    public static Drawable loadFromTheme(Context context, int drawableRes, Resources.Theme theme) {
        Context contextWithTheme = context;
        if (theme != null) {
            androidx.appcompat.view.ContextThemeWrapper themedContext = new androidx.appcompat.view.ContextThemeWrapper(context, theme);
            // Copying the theme's own configuration makes resource qualifiers resolve as they
            // would for the theme's owner, not for context.
            themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
            contextWithTheme = themedContext;
        }

        return androidx.appcompat.content.res.AppCompatResources.getDrawable(contextWithTheme, drawableRes);
    }

    private static Drawable loadFromSourceResources(Context sourceContext, int drawableRes, Resources.Theme theme) {
        if (theme == null) {
            theme = sourceContext.getTheme();
        }
        return androidx.core.content.res.ResourcesCompat.getDrawable(sourceContext.getResources(), drawableRes, theme);
    }
}

/*
 * Lists, in page order, the string resources that SectionsPagerAdapter uses as tab titles.
 */
package app.gallery;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

public final class SectionTitles {

    public static final Integer[] sectionTitles = {R.string.images, R.string.videos, R.string.voice, R.string.documents, R.string.audio};

}

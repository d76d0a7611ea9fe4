package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of the tab row included in fragment_deleted as deletedLayout. */
public final class DeletedLayoutBinding {
    public final ImageView idAudio;
    public final ImageView idDocuments;
    public final ImageView idImg;
    public final TextView idTxtAudio;
    public final TextView idTxtDocuments;
    public final TextView idTxtImg;
    public final TextView idTxtVideo;
    public final TextView idTxtVoice;
    public final ImageView idVideo;
    public final ImageView idVoice;
    public final LinearLayout llAudio;
    public final LinearLayout llDocuments;
    public final LinearLayout llImages;
    public final LinearLayout llVideos;
    public final LinearLayout llVoice;

    /**
     * Fifteen views for five tabs, each with an icon, a label and its row. The parameters are in
     * alphabetical order, not grouped by tab, so two swapped arguments of the same type still
     * compile.
     */
    public DeletedLayoutBinding(ImageView idAudio, ImageView idDocuments, ImageView idImg, TextView idTxtAudio, TextView idTxtDocuments, TextView idTxtImg, TextView idTxtVideo, TextView idTxtVoice, ImageView idVideo, ImageView idVoice, LinearLayout llAudio, LinearLayout llDocuments, LinearLayout llImages, LinearLayout llVideos, LinearLayout llVoice) {
        this.idAudio = idAudio;
        this.idDocuments = idDocuments;
        this.idImg = idImg;
        this.idTxtAudio = idTxtAudio;
        this.idTxtDocuments = idTxtDocuments;
        this.idTxtImg = idTxtImg;
        this.idTxtVideo = idTxtVideo;
        this.idTxtVoice = idTxtVoice;
        this.idVideo = idVideo;
        this.idVoice = idVoice;
        this.llAudio = llAudio;
        this.llDocuments = llDocuments;
        this.llImages = llImages;
        this.llVideos = llVideos;
        this.llVoice = llVoice;
    }
}

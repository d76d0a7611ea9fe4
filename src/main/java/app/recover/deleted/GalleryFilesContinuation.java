package app.recover.deleted;

import java.util.ArrayList;

import continuations.ContinuationImpl;
import continuations.Metadata;
import coroutines.Continuation;

@Metadata(c = "com.app.recover.models.SavedStatusesViewModel", f = "SavedStatusesViewModel.kt", l = 26, m = "getGalleryFiles")
public final class GalleryFilesContinuation extends ContinuationImpl {
    public ArrayList files;
    public int label;

    public SavedStatusesViewModel owner;
    public Object result;
    public final SavedStatusesViewModel viewModel;

    public GalleryFilesContinuation(SavedStatusesViewModel vm, Continuation<? super GalleryFilesContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells getGalleryFiles that this is a resumed call, so it
        // reuses this frame instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        return SavedStatusesViewModel.getGalleryFiles(this.viewModel, null, null, this);
    }
}

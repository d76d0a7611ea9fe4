package app.recover.deleted;

import java.util.ArrayList;

import continuations.ContinuationImpl;
import continuations.Metadata;
import coroutines.Continuation;

@Metadata(c = "com.app.recover.models.DeletedFragmentChildViewModel", f = "DeletedFragmentChildViewModel.kt", l = 107, m = "getDeletedAudio")
public final class DeletedAudioContinuation extends ContinuationImpl {
    public ArrayList files;
    public int label;

    public DeletedFragmentChildViewModel owner;
    public Object result;
    public final DeletedFragmentChildViewModel viewModel;

    public DeletedAudioContinuation(DeletedFragmentChildViewModel vm, Continuation<? super DeletedAudioContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells getDeletedAudio that this is a resumed call, so it
        // reuses this frame instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        return DeletedFragmentChildViewModel.getDeletedAudio(this.viewModel, null, null, this);
    }
}

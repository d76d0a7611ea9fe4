package app.recover.deleted;

import java.util.ArrayList;

import continuations.ContinuationImpl;
import continuations.Metadata;
import coroutines.Continuation;

@Metadata(c = "com.app.recover.models.DeletedFragmentChildViewModel", f = "DeletedFragmentChildViewModel.kt", l = 134, m = "getDeletedVoice")
public final class DeletedVoiceContinuation extends ContinuationImpl {
    public ArrayList files;
    public int label;

    public DeletedFragmentChildViewModel owner;
    public Object result;
    public final DeletedFragmentChildViewModel viewModel;

    public DeletedVoiceContinuation(DeletedFragmentChildViewModel vm, Continuation<? super DeletedVoiceContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells getDeletedVoice that this is a resumed call, so it
        // reuses this frame instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        return DeletedFragmentChildViewModel.getDeletedVoice(this.viewModel, null, null, this);
    }
}

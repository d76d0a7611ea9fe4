/*
 * Resumable state for the suspend method DeletedFilesViewModel.getDeletedDocuments: its public
 * fields hold that method's locals and the resume value across a suspension, and invokeSuspend
 * re-enters the method with this object.
 */
package app.recover.deleted;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.app.recover.models.DeletedFragmentChildViewModel", f = "DeletedFragmentChildViewModel.kt", l = 160, m = "getDeletedDocuments")
public final class DeletedDocumentsContinuation extends ContinuationImpl {
    public ArrayList files;
    public int label;

    public DeletedFilesViewModel owner;
    public Object result;
    public final DeletedFilesViewModel viewModel;

    public DeletedDocumentsContinuation(DeletedFilesViewModel vm, Continuation<? super DeletedDocumentsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = vm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption, so getDeletedDocuments can tell
        // this object from a fresh caller continuation; the call passes null for its other two
        // parameters.
        this.label |= Integer.MIN_VALUE;
        return DeletedFilesViewModel.getDeletedDocuments(this.viewModel, null, null, this);
    }
}

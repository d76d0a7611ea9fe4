/*
 * Coroutine body that saves the selected images of an ImagesFragment. create and invoke each build
 * a fresh instance that shares the fragment and the caller's processedCount. invokeSuspend walks
 * getImagesArr and counts every item. Selected items are copied through SafFileCopier on SDK
 * versions above Q, and otherwise by a channel copy into the saver directory that
 * StatusFiles.useMainDirectory picks. The progress dialog is dismissed once the count reaches the
 * list size or when a copy fails. The body never suspends, so a single call runs the whole save.
 */
package app.fragments;

import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.app.recover.activities.StatusSaverActivity;
import app.recover.deleted.DeletedFile;
import app.recover.monitor.StatusFiles;

import databinding.FragmentImagesBinding;
import com.app.recover.storage.SafFileCopier;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Objects;

@DebugMetadata(c = "com.app.recover.fragments.ImagesFragment$saveData$1", f = "ImagesFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final ImagesFragment fragment;
	// Owned by the caller and never reset here. The count rises once per item, selected or not,
	// and is compared against the list size. Starting from 0 with 5 images, the dialog closes
	// after the fifth.
	public final Ref.IntRef processedCount;

	public SaveDataCoroutine(ImagesFragment fragment, Ref.IntRef processedCount, Continuation<? super SaveDataCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.fragment = fragment;
		this.processedCount = processedCount;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		SaveDataCoroutine saveDataCoroutine = new SaveDataCoroutine(fragment, processedCount, (Continuation) continuation);
		return (Continuation<Unit>) (Continuation) saveDataCoroutine;
	}

	@Override
	public final Object invoke(Object scopeArg, Object completion) {
		CoroutineScope scope = (CoroutineScope) scopeArg;
		Continuation continuation = (Continuation) completion;
		// Runs the body at once on a new instance; the scope argument is not used.
		Object result = new SaveDataCoroutine(fragment, processedCount, continuation).invokeSuspend(Unit.INSTANCE);
		return result;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		try {
			// Rethrows the failure if the coroutine was resumed with one.
			ResultKt.throwOnFailure(result);
			StatusSaverActivity.isOpening = false;

			Iterable statusImages = this.fragment.getImagesArr();
			Ref.IntRef counter = this.processedCount;

			for (DeletedFile image : (Iterable<DeletedFile>) statusImages) {
				// increment the processedCount
				counter.element++;
				if (image.isSelected) {
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
						try {
							// Only the exact value "WhatsApp" selects WhatsApp; any other value,
							// null included, maps to "Business".
							String type = Objects.equals(fragment.prefs.getWhatsAppType(), "WhatsApp") ?
									"WhatsApp" : "Business";
							SafFileCopier.Companion.copyFile(fragment.requireContext(), image.path, type);
						} catch (Exception e) {
							// Here a failure only dismisses the dialog. The loop goes on with the
							// next images and crossBtn is not clicked.
							fragment.progressDialog.dismiss();
							e.printStackTrace();
						}
					} else {
						try {
							try {
								StatusFiles statusFiles = fragment.statusFiles;
								boolean created = statusFiles.ensureStatusSaverDirectory();

								// Without the target directory the whole save stops at once, as
								// on a failed copy: the dialog is dismissed and selection mode
								// ends, and the images after this one are not processed.
								if (!created) {
									fragment.progressDialog.dismiss();
									fragment.binding.crossBtn.performClick();
									return Unit.INSTANCE;
								}

								File sourceFile = new File(String.valueOf(image.path));

								// The file keeps its source name, and FileOutputStream truncates
								// any file already at the destination.
								File destinationFile = (StatusFiles.useMainDirectory) ?
										new File(StatusFiles.storageSetup.getSaverDir(), String.valueOf(image.name)) :
										new File(StatusFiles.storageSetup.getBusinessSaverDir(), String.valueOf(image.name));
								// A missing source file is skipped without a toast or a click, and
								// it still counts toward processedCount.
								if (sourceFile.exists()) {

									FileChannel inChannel = new FileInputStream(sourceFile).getChannel();
									// both channels are closed on every path, passing the failure on if there is one
									try {
										FileChannel outChannel = new FileOutputStream(destinationFile).getChannel();
										try {
											inChannel.transferTo(0L, inChannel.size(), outChannel);
										} catch (Throwable e) {
											CloseableKt.closeFinally(outChannel, e);
											throw e;
										}
										CloseableKt.closeFinally(outChannel, null);
									} catch (Throwable e) {
										CloseableKt.closeFinally(inChannel, e);
										throw e;
									}
									CloseableKt.closeFinally(inChannel, null);

									// This runs after each successful copy, so three selected
									// images show three toasts and click crossBtn three times.
									Toast.makeText(fragment.requireContext(), "File Saved", Toast.LENGTH_SHORT).show();
									FragmentImagesBinding imagesBinding = fragment.binding;
									imagesBinding.crossBtn.performClick();
								}
							} catch (IOException e) {
								fragment.progressDialog.dismiss();
								FragmentImagesBinding imagesBinding = fragment.binding;
								imagesBinding.crossBtn.performClick();
								e.printStackTrace();
							}
						} catch (RuntimeException e) {
							fragment.progressDialog.dismiss();
							FragmentImagesBinding imagesBinding = fragment.binding;
							imagesBinding.crossBtn.performClick();
							Log.e("Save", e.getMessage() + "");
							e.printStackTrace();
						}
					}
				}
				// Checked after every item. With 4 images the dialog closes after the fourth,
				// unless a failure closed it earlier.
				if (counter.element >= fragment.getImagesArr().size()) {
					fragment.progressDialog.dismiss();
				}
			}
			return Unit.INSTANCE;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generics are erased, so the cast checks nothing and the original throwable propagates
		// unchanged, checked or not.
		throw (T) thrown;
	}
}

package app.fragments;

import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.app.recover.activities.StatusSaverActivity;
import app.recover.deleted.DeletedFile;
import app.recover.monitor.StatusFiles;

import app.databinding.ImagesBinding;
import app.storage.SafFileCopier;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Objects;

@ec.e_2(c = "com.app.recover.fragments.ImagesFragment$saveData$1", f = "ImagesFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveDataCoroutine extends ec.h_2 implements kc.p_2 {
	public final ImagesFragment fragment;
	// Shared mutable counter of images visited. Once it reaches the list size, the progress dialog
	// is dismissed.
	public final lc.q processedCount;

	public SaveDataCoroutine(ImagesFragment fragment, lc.q processedCount, cc.d_2<? super SaveDataCoroutine> continuation) {
		super(2, (cc.d_2) continuation);
		this.fragment = fragment;
		this.processedCount = processedCount;
	}

	@Override
	public final cc.d_2<zb.g_2> p(Object obj, cc.d_2<?> continuation) {
		SaveDataCoroutine saveDataCoroutine = new SaveDataCoroutine(fragment, processedCount, (cc.d_2) continuation);
		return (cc.d_2<zb.g_2>) (cc.d_2) saveDataCoroutine;
	}

	@Override
	public final Object j(Object obj, Object obj1) {
		uc.a0_2 scope = (uc.a0_2) obj;
		cc.d_2 continuation = (cc.d_2) obj1;
		// Each invocation runs on a fresh copy that shares the same fragment and counter.
		Object res = new SaveDataCoroutine(fragment, processedCount, continuation).r(zb.g_2.a);
		return res;
	}

	@Override
	public final Object r(Object res) {
		try {
			h7.uw.v(res);
			StatusSaverActivity.Companion.setReloadPending(false);

			Iterable statusImages = this.fragment.getStatusImages();
			lc.q i_ref = this.processedCount;

			for (DeletedFile image : (Iterable<DeletedFile>) statusImages) {
				// increment the processedCount
				i_ref.t++;
				if (image.isSelected) {
					// Above API 29 the copy goes through SafFileCopier instead of direct file
					// paths. Any value other than "WhatsApp" maps to "Business".
					if (Build.VERSION.SDK_INT > 29) {
						try {
							String type = Objects.equals(fragment.statusStorage.getWhatsAppType(), "WhatsApp") ?
									"WhatsApp" : "Business";
							SafFileCopier.INSTANCE.copyFile(fragment.requireContext(), image.path, type);
						} catch (RuntimeException e) {
							fragment.progressDialog.dismiss();
							e.printStackTrace();
						}
					} else {
						try {
							try {
								StatusFiles m_statusFiles = fragment.adManager;
								boolean created = m_statusFiles.ensureStatusSaverDirectory();

								// Without the target directory the whole save stops at once. The
								// dialog stays up, and the images after this one are not
								// processed.
								if (!created) return zb.g_2.a;

								File mSourceFile = new File(String.valueOf(image.path));

								// The target folder depends on the static useMainDirectory flag.
								// The file keeps its original name, and an existing file is
								// overwritten.
								File mDestinationFile = (StatusFiles.useMainDirectory) ?
										new File(StatusFiles.storageSetup.getSaverDir(), String.valueOf(image.name)) :
										new File(StatusFiles.storageSetup.getBusinessSaverDir(), String.valueOf(image.name));
								// A missing source file is skipped silently, with no toast and no
								// error.
								if (mSourceFile.exists()) {

									FileChannel mInChannel = new FileInputStream(mSourceFile).getChannel();
									// both channels are closed on every path, passing the failure on if there is one
									try {
										FileChannel mOutChannel = new FileOutputStream(mDestinationFile).getChannel();
										try {
											mInChannel.transferTo(0L, mInChannel.size(), mOutChannel);
										} catch (Throwable e) {
											b1.a_2.f(mOutChannel, e);
											throw e;
										}
										b1.a_2.f(mOutChannel, null);
									} catch (Throwable e) {
										b1.a_2.f(mInChannel, e);
										throw e;
									}
									b1.a_2.f(mInChannel, null);

									Toast.makeText(fragment.requireContext(), "File Saved", Toast.LENGTH_SHORT).show();
									ImagesBinding imagesBinding = fragment.binding;
									// Ends selection mode after each saved file.
									imagesBinding.doneButton.performClick();
								}
							} catch (FileNotFoundException e) {
								fragment.progressDialog.dismiss();
								ImagesBinding imagesBinding = fragment.binding;
								imagesBinding.doneButton.performClick();
								e.printStackTrace();
							}
						} catch (RuntimeException e) {
							fragment.progressDialog.dismiss();
							ImagesBinding imagesBinding = fragment.binding;
							imagesBinding.doneButton.performClick();
							Log.e("Save", e.getMessage() + "");
							e.printStackTrace();
						}
					}
				}
				// Example: with 5 images, the dialog is dismissed when the counter reaches 5,
				// after the last image.
				if (i_ref.t >= fragment.getStatusImages().size()) {
					fragment.progressDialog.dismiss();
				}
			}
			return zb.g_2.a;
		} catch (Throwable thrown) {
			// Rethrown unchanged, so the coroutine sees the original exception type.
			throw sneakyThrow(thrown);
		}
	}

	// rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

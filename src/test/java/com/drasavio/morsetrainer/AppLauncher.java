/*
 * Finds the activity that the manifest marks as launcher, starts it through Robolectric with the
 * same main intent a home screen would send, lets queued UI work finish, then walks the view tree
 * printing each visible TextView and renders the window into a PNG. print recurses depth-first,
 * parent before children.
 */
package com.drasavio.morsetrainer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: the launcher activity that the manifest names
 * is started, what its screen shows is printed and a screenshot is written to
 * target/main-screen.png. Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// get(0) throws IndexOutOfBoundsException when no activity answers the launcher intent,
		// and takes the first match when several do.
		ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
		// Making the intent explicit lets the activity receive exactly the intent the launcher
		// would deliver.
		main.setClassName(context, launcher.activityInfo.name);
		// asSubclass throws ClassCastException if the named class is not an Activity; setup drives
		// it through create, start and resume so the layout exists.
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
		// Runs the tasks posted to the main looper so that text set by posted work is present
		// before printing.
		shadowOf(Looper.getMainLooper()).idle();

		View root = activity.getWindow().getDecorView();
		System.out.println("started " + launcher.activityInfo.name);
		print(root);
		// The bitmap takes the laid-out size of the window; a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target folder must already exist
		// or the stream throws FileNotFoundException.
		File png = new File("target/main-screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png.getAbsolutePath());
	}

	private void print(View view) {
		// Visibility is checked per view, not inherited, so a visible TextView inside a hidden
		// group is still printed; buttons are TextViews and print their labels.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			// Views without an id print with an empty name before the colon.
			String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
			System.out.println(name + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

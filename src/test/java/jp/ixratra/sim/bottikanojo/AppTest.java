/*
 * Robolectric tests that load the app under SDK 34 and check its packaged manifest and resources.
 * They check the label and first requested permission, that each generated R constant maps back to
 * its own type and name, and that sample values resolve. They also inflate every layout into one
 * shared root and then require each R.id to be found there.
 */
package jp.ixratra.sim.bottikanojo;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.*;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AppTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final Resources res = context.getResources();

	@Test
	public void manifestNamesPackageLabelAndPermission() throws Exception {
		PackageManager pm = context.getPackageManager();
		PackageInfo app = pm.getPackageInfo("jp.ixratra.sim.bottikanojo", PackageManager.GET_PERMISSIONS);
		assertEquals("Bottikanojo", app.applicationInfo.loadLabel(pm).toString());
		// The app's own Manifest class is meant here, and its C2D_MESSAGE permission must come
		// first among the requested permissions.
		assertEquals(Manifest.permission.C2D_MESSAGE, app.requestedPermissions[0]);
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).protectionLevel);
	}

	@Test
	public void everyIdNamesItsResource() throws Exception {
		// Each nested R type is checked in the "package:type/entry" form, for example
		// "jp.ixratra.sim.bottikanojo:string/unityads_skip_video_text".
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				assertEquals(context.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
						res.getResourceName(field.getInt(null)));
			}
		}
	}

	@Test
	public void valuesResolve() {
		assertEquals("Skip video", res.getString(R.string.unityads_skip_video_text));
		assertTrue(res.getBoolean(R.bool.ga_autoActivityTracking) && res.getBoolean(R.bool.ga_reportUncaughtExceptions));
		assertTrue(res.getInteger(R.integer.google_play_services_version) > 0);
	}

	@Test
	public void filesLoad() throws Exception {
		FrameLayout root = new FrameLayout(context);
		// Every layout goes into the same root, so the id search below covers them all, and an id
		// that no layout uses fails.
		for (Field layout : R.layout.class.getFields()) {
			LayoutInflater.from(context).inflate(layout.getInt(null), root);
		}
		for (Field id : R.id.class.getFields()) {
			assertNotNull(id.getName(), root.findViewById(id.getInt(null)));
		}
		assertNotNull(res.getDrawable(R.drawable.app_icon, null));
		assertNotNull(res.getDrawable(R.drawable.unityads_icon_play, null));
		// read() returns only the first byte of the raw file.
		assertEquals('R', res.openRawResource(R.raw.se_good).read());
		var paths = res.getXml(R.xml.file_paths);
		// next() steps off the document start, and nextTag() skips whitespace to the root element.
		paths.next();
		paths.nextTag();
		assertEquals("paths", paths.getName());
	}
}

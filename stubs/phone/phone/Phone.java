// Phone stand-in: does the host's part of starting the app and no more. It starts the backend
// stand-in on loopback, points Paths.BASE_URL at it, launches the activity that the manifest names
// as launcher under Robolectric, and prints what that first screen shows.
// Run it with: mvn -q test -Dtest=Phone
package phone;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.galvovan.urls.Paths;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class Phone {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        Paths.BASE_URL = backend.baseUrl();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Screen " + activity.getClass().getSimpleName() + " (backend stand-in at " + Paths.BASE_URL + ")");
        print(activity.findViewById(android.R.id.content));
        backend.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextInputLayout) {
            EditText field = ((TextInputLayout) view).getEditText();
            System.out.println("  field  " + ((TextInputLayout) view).getHint() + ": " + field.getText());
        } else if (view instanceof CompoundButton) {
            System.out.println("  [" + (((CompoundButton) view).isChecked() ? "x" : " ") + "] " + ((TextView) view).getText());
        } else if (view instanceof android.widget.Button) {
            System.out.println("  button " + ((TextView) view).getText());
        } else if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof android.widget.ImageView) {
            System.out.println("  (image)");
        }
    }
}

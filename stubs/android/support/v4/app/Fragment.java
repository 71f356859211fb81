// Stand-in for the support library's android.support.v4.app.Fragment, which arouter-api 1.5.2 tests
// a fragment route's instance against (after android.app.Fragment) before setting its arguments.
// The app's fragments are AndroidX ones, never instances of this class; it only lets the check run.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    public void setArguments(Bundle args) {
    }
}

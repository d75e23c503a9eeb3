package app.core;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Safe browser enforcement's rule: a task that names no component is not blocked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserResolverTest {

    @Test
    public void aTaskWithoutComponentIsNotBlocked() {
        Application app = RuntimeEnvironment.getApplication();
        BrowserResolver browsers = new BrowserResolver(app);

        assertFalse(browsers.check(new TaskInfo()));
    }
}

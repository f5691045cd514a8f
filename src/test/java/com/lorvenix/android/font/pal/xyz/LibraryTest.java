/*
 * Unit tests for smaller widgets and helpers: a menu popup placed at given offsets, the list
 * popups behind a Spinner and an autocomplete field, the ContextHelper base that registers a
 * broadcast receiver and wraps support menu items, a filter on shared object file names, a result
 * forwarder, and FontsView. Each test builds its objects on the plain Activity created for the
 * test instance and uses that activity's decor view as the parent for shown popups. Host is a
 * minimal ContextHelper whose filter decides what it receives and whose onChange only counts
 * deliveries.
 */
package com.lorvenix.android.font.pal.xyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.core.internal.view.SupportMenuItem;

import activity.ActivityDelegate;
import app.ui.ResultForwarder;

import com.facebook.soloader.SoFileFilter;
import com.facebook.soloader.ContextHelper;
import com.lorvenix.android.font.pal.xyz.views.FontsView;

import dropdown.AutoCompleteField;
import menu.MenuItemWrapper;
import popups.SpinnerPopup;
import results.PendingResult;
import widget.popup.MenuPopup;
import widget.popup.MenuPopupBase;
import widget.popup.PopupPositioner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

public class LibraryTest extends AppTestCase {
    /**
     * JUnit creates a new instance for each test, so every test gets a fresh activity, root and
     * adapter.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    View root = activity.getWindow().getDecorView();
    /**
     * The three choices "a", "b" and "c" put "b" at position 1 and "c" at position 2.
     */
    ArrayAdapter<String> choices = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"});

    @Test
    public void menuPopupShowsAtTheOffsetsAndDropsItselfOnDismiss() {
        View anchor = new View(activity);
        activity.setContentView(anchor);
        // The anchor is laid out 100 wide and 50 high; with END gravity, showing at (300, 40) is
        // expected to give offsets 200 and 40.
        anchor.layout(0, 0, 100, 50);
        MenuPopup menu = new MenuPopup(0, 0, activity, anchor, null, false);
        menu.gravity = Gravity.END;
        boolean[] dismissed = {false};
        menu.dismissListener = () -> dismissed[0] = true;
        menu.showAt(300, 40, true, true);
        MenuPopupBase popup = menu.getPopup();
        assertTrue(popup instanceof PopupPositioner);
        // The first getPopup call gives a PopupPositioner, and later calls return that same
        // object.
        assertSame(popup, menu.getPopup());
        assertTrue(menu.isShowing());
        assertEquals(Gravity.END, popup.gravity);
        assertEquals(200, popup.horizontalOffset);
        assertEquals(40, popup.verticalOffset);
        // The touch area is a square 48 dp wide centred on the offset point; at density 1.0 half
        // is 24, giving Rect(176, 16, 224, 64).
        int half = (int) (48 * activity.getResources().getDisplayMetrics().density / 2);
        assertEquals(new Rect(200 - half, 40 - half, 200 + half, 40 + half), popup.touchBounds);
        // Dismissing clears the popup field and runs dismissListener.
        menu.dismiss();
        assertNull(menu.popup);
        assertTrue(dismissed[0]);
    }

    @Test
    public void listPopupsApplyTheTappedItemAndClose() {
        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(choices);
        SpinnerPopup spinnerPopup = new SpinnerPopup(spinner, choices);
        spinnerPopup.window.showAtLocation(root, Gravity.CENTER, 0, 0);
        // Tapping position 2 with a null view selects "c" and closes the window, so the popup
        // needs only the position.
        spinnerPopup.listView.performItemClick(null, 2, 2);
        assertEquals(2, spinner.getSelectedItemPosition());
        assertFalse(spinnerPopup.window.isShowing());

        AutoCompleteField field = new AutoCompleteField(activity);
        field.setAdapter(choices);
        int[] reported = {-1};
        field.setOnItemClickListener((parent, view, position, id) -> reported[0] = position);
        field.listPopup.window.showAtLocation(root, Gravity.CENTER, 0, 0);
        // The field takes the tapped item's text, reports position 1 to its own listener and
        // closes its popup.
        field.listPopup.listView.performItemClick(choices.getView(1, null, field.listPopup.listView), 1, 1);
        assertEquals("b", field.getText().toString());
        assertEquals(1, reported[0]);
        assertFalse(field.listPopup.window.isShowing());
    }

    /**
     * The delegate constructor is used for the receiver test and the Context constructor for the
     * menu test, where filter stays null.
     */
    static class Host extends ContextHelper {
        final IntentFilter filter;
        int received;

        Host(ActivityDelegate delegate, IntentFilter filter) {
            super(delegate);
            this.filter = filter;
        }

        Host(Context context) {
            super(context);
            this.filter = null;
        }

        @Override
        public int e() {
            return 0;
        }

        @Override
        public IntentFilter createIntentFilter() {
            return filter;
        }

        @Override
        public void onChange() {
            received++;
        }
    }

    @Test
    public void contextHelperRegistersOneReceiverAndWrapsSupportItemsOnce() {
        ActivityDelegate delegate = new ActivityDelegate();
        delegate.context = activity.getApplicationContext();
        Host host = new Host(delegate, new IntentFilter("fonts.CHANGED"));
        // Calling setup() twice still leaves only one receiver: one broadcast gives received 1,
        // not 2.
        host.setup();
        host.setup();
        delegate.context.sendBroadcast(new Intent("fonts.CHANGED"));
        idle();
        assertEquals(1, host.received);
        // After cleanup the receiver is gone, so the second broadcast leaves the count at 1.
        host.cleanup();
        delegate.context.sendBroadcast(new Intent("fonts.CHANGED"));
        idle();
        assertEquals(1, host.received);
        // A filter with no actions leaves the field first null after setup.
        Host silent = new Host(delegate, new IntentFilter());
        silent.setup();
        assertNull(silent.first);

        Host menu = new Host(activity);
        RoboMenuItem action = new RoboMenuItem(activity);
        // The dynamic proxy is a MenuItem that also implements SupportMenuItem and forwards each
        // call by name to the RoboMenuItem; equals is answered by identity so that lookups keyed
        // on this item match it again.
        MenuItem supportItem = (MenuItem) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SupportMenuItem.class}, (proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0]
                        : RoboMenuItem.class.getMethod(method.getName(), method.getParameterTypes()).invoke(action, args));
        MenuItem wrapped = menu.getMenuItemWrapper(supportItem);
        assertTrue(wrapped instanceof MenuItemWrapper);
        // Asking twice returns the same wrapper, and a title set on the wrapper reaches the
        // underlying item.
        assertSame(wrapped, menu.getMenuItemWrapper(supportItem));
        wrapped.setTitle("Bold");
        assertEquals("Bold", action.getTitle());
        MenuItem plain = new RoboMenuItem(activity);
        // An item that is not a SupportMenuItem comes back unwrapped.
        assertSame(plain, menu.getMenuItemWrapper(plain));
    }

    @Test
    public void soFileFilterSkipsLoaderFilesAndKeepsLibraries() {
        // Mode 0 rejects dso_lock, dso_deps and dso_state and accepts libfonts.so; mode 1 accepts
        // libfonts.so but refuses fonts.so and libfonts.so.1.
        SoFileFilter state = new SoFileFilter(0);
        for (String name : new String[]{"dso_lock", "dso_deps", "dso_state"}) {
            assertFalse(state.accept(null, name));
        }
        assertTrue(state.accept(null, "libfonts.so"));
        SoFileFilter libraries = new SoFileFilter(1);
        assertTrue(libraries.accept(null, "libfonts.so"));
        assertFalse(libraries.accept(null, "fonts.so"));
        assertFalse(libraries.accept(null, "libfonts.so.1"));
    }

    @Test
    public void resultForwarderHandsEachResultOn() {
        List<PendingResult> handled = new ArrayList<>();
        PendingResult result = new PendingResult() {
        };
        // The forwarder hands the very same result object to the consumer it was built with.
        new ResultForwarder(handled::add).onResult(result);
        assertSame(result, handled.get(0));
    }

    @Test
    public void fontsViewShowsTheDefaultTypeface() {
        // Even with a bold textStyle attribute, getTypeface() stays null.
        FontsView view = new FontsView(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.textStyle, "bold").build());
        assertNull(view.getTypeface());
    }
}

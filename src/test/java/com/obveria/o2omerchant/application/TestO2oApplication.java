package com.obveria.o2omerchant.application;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IMessenger;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.gprinter.service.GpPrintService;
import com.melteno.shandiangou.push.SDGPushAidlInterface;
import com.melteno.shandiangou.push.ipc.SDGPushPullService;
import com.raldavik.shandiangou.apptrace.TraceService;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that Robolectric leaves out (it uses this class, "Test" + the manifest's Application, in tests):
 * the app is installed with the runtime permissions it asks for granted (as adb install -g; BaseActivity opens
 * the permission screen on every resume while one is missing), and Android hands a bindService to the app's own
 * service the binder of that service, Robolectric a null one.
 * O2oApplication.onCreate binds SDGPushPullService (SDGPushManager.asyncStart); this registers a binder that
 * passes each call to the real service, created when the first call comes (after onCreate, when the looper runs).
 * AppTrace binds TraceService by its action (the manifest's intent filter), which Robolectric does not resolve:
 * that bind gets a Messenger binder that passes each message to the real service, created as the first one comes.
 */
public class TestO2oApplication extends O2oApplication {

    /** Each test runs as a new process of the app: the process-wide singletons that hold the last one's Context start empty. */
    private void freshProcess() {
        o2oApplication = this;
        org.robolectric.util.ReflectionHelpers.setStaticField(org.robolectric.util.ReflectionHelpers.loadClass(
                TestO2oApplication.class.getClassLoader(), "com.taldalin.app.shopkeeper.manager.ShopManager$Nest"), "instance",
                org.robolectric.util.ReflectionHelpers.callConstructor(com.taldalin.app.shopkeeper.manager.ShopManager.class));
        org.robolectric.util.ReflectionHelpers.setStaticField(com.quavitia.frame.dept.webkit.JSBridge.class, "instance", null);
        for (Class<?> c : new Class<?>[]{com.taldalin.app.shopkeeper.fragment.IndexFragment.class,
                com.taldalin.app.shopkeeper.fragment.StockFragment.class, com.taldalin.app.shopkeeper.fragment.InformationFragment.class,
                com.taldalin.app.shopkeeper.fragment.StudyFragment.class, com.taldalin.app.shopkeeper.fragment.MeFragment.class}) {
            org.robolectric.util.ReflectionHelpers.setStaticField(c, "instance", null);
        }
        org.robolectric.util.ReflectionHelpers.setStaticField(org.robolectric.util.ReflectionHelpers.loadClass(
                TestO2oApplication.class.getClassLoader(), "com.raldavik.shandiangou.lib.provider.PreferenceProvider$Instance"),
                "mProvider", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        org.robolectric.util.ReflectionHelpers.setStaticField(org.robolectric.util.ReflectionHelpers.loadClass(
                TestO2oApplication.class.getClassLoader(), "com.taldalin.app.manager.MyPrintManager$Nest"), "instance",
                org.robolectric.util.ReflectionHelpers.callConstructor(com.taldalin.app.manager.MyPrintManager.class));
        org.robolectric.util.ReflectionHelpers.setField(com.melteno.shandiangou.push.singleton.SDGPushInfoHolder.getInstance(), "info", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.melteno.shandiangou.push.data.SDGPushDataBaseHelper.class, "mInstance", null);
    }

    @Override
    public void onCreate() {
        freshProcess();
        try {
            String[] asked = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (asked != null) shadowOf(this).grantPermissions(asked);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        final Intent bind = new Intent(this, SDGPushPullService.class).setPackage(getPackageName());
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(this, SDGPushPullService.class), new SDGPushAidlInterface.Stub() {
                    private SDGPushAidlInterface service;

                    private SDGPushAidlInterface service() {
                        if (service == null) {
                            service = SDGPushAidlInterface.Stub.asInterface(
                                    Robolectric.setupService(SDGPushPullService.class).onBind(bind));
                        }
                        return service;
                    }

                    @Override
                    public void updateUserPhoneNumber(String phone) throws RemoteException {
                        service().updateUserPhoneNumber(phone);
                    }

                    @Override
                    public void setRoles(int role) throws RemoteException {
                        service().setRoles(role);
                    }

                    @Override
                    public void setIcon(int iconId) throws RemoteException {
                        service().setIcon(iconId);
                    }

                    @Override
                    public void setVoices(String voiceJson) throws RemoteException {
                        service().setVoices(voiceJson);
                    }

                    @Override
                    public void setPackageName(String packageName) throws RemoteException {
                        service().setPackageName(packageName);
                    }
                });
        // The printer library's service (GpPrintService) is created as Android creates it (it broadcasts the
        // connect state through its Context) and its binder is handed out.
        Intent printer = new Intent(this, GpPrintService.class);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(printer,
                new ComponentName(this, GpPrintService.class), Robolectric.setupService(GpPrintService.class).onBind(printer));
        final Intent trace = new Intent("com.raldavik.shandiangou.apptrace").setPackage(getPackageName());
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(trace,
                new ComponentName(this, TraceService.class), new IMessenger.Stub() {
                    private Messenger service;

                    @Override
                    public void send(Message msg) throws RemoteException {
                        if (service == null) service = new Messenger(Robolectric.setupService(TraceService.class).onBind(trace));
                        service.send(msg);
                    }
                });
        super.onCreate();
    }
}

/*
 * Keeps a process-wide list of installed non-system package names. loadInstalledPackages fills the
 * list, and a broadcast receiver keeps it current by adding or removing names as packages are
 * installed or removed. Callers load once, register the receiver with a context, then query
 * membership through isInstalledPackage or filterInstalled. Loading and receiver updates run under
 * the instance lock, while the membership queries read the list without it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class InstalledPackageTracker{

	/**
	 * Lazily created single instance returned to every caller of getInstance.
	 */
	private static InstalledPackageTracker	instance;
	private boolean loaded;
	private List<String> installedPackages;

	private InstalledPackageTracker(){
		installedPackages = new ArrayList<>();
	}

	public static InstalledPackageTracker getInstance() {

		if (instance == null) {
			instance = new InstalledPackageTracker();
		}

		return instance;
	}

	public synchronized void loadInstalledPackages(Context context){
		// loaded is cleared before the rebuild, so if the package manager throws partway it stays
		// false and isLoaded reports an incomplete list.
		loaded = false;

		installedPackages.clear();

		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(0);

		for (PackageInfo packageInfo : packages) {
			// Packages with FLAG_SYSTEM set are left out, so only user-installed apps are listed.
			if(packageInfo != null && !isSystemPackage(packageInfo)) {
				installedPackages.add(packageInfo.packageName);
			}
		}

		loaded = true;
	}

	public synchronized boolean isLoaded(){
		return loaded;
	}

	private boolean isSystemPackage(PackageInfo packageInfo){
		return ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
	}

	public boolean isInstalledPackage(String packageName){
		// Only the query is trimmed, so " a.b " matches a stored "a.b" but stored names must
		// already be exact; a null name throws NullPointerException.
		return installedPackages.contains(packageName.trim());
	}

	/**
	 * Returns a new list that keeps the input order and any duplicates, holding only names found
	 * installed.
	 */
	public List<String> filterInstalled(List<String> packageNames){

		List<String> filtered = new ArrayList<String>();

		for(String packageName : packageNames){
			if(isInstalledPackage(packageName)){
				filtered.add(packageName);
			}
		}

		return filtered;

	}

	private synchronized void addInstalledPackage(String packageName){
		installedPackages.add(packageName);
	}

	private synchronized void removeInstalledPackage(String packageName){
		installedPackages.remove(packageName);
	}

	/**
	 * Tracks whether packageReceiver is currently registered, so register and unregister each act
	 * at most once per cycle.
	 */
	private boolean receiverRegistered;

	public synchronized void registerPackageReceiver(Context context){

		if(!receiverRegistered) {
			receiverRegistered = true;

			final IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_PACKAGE_ADDED);
			filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
			filter.addDataScheme("package");
			// Registered with the context, so the system's package broadcasts reach the receiver.
			context.registerReceiver(packageReceiver, filter);
		}
	}

	public synchronized void unregisterPackageReceiver(Context context){
		// The context throws for a receiver it does not hold, so only a registered one is removed.
		if(receiverRegistered) {
			context.unregisterReceiver(packageReceiver);
		}
		// Clearing the flag lets a later registerPackageReceiver register again.
		receiverRegistered = false;
	}

	/**
	 * Receives the package broadcasts registered above. Each intent's data URI has the "package"
	 * scheme, so its scheme-specific part is the bare package name.
	 */
	BroadcastReceiver packageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if(intent != null &&
					intent.getAction() != null) {

				if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {

					String packageName = getPackageName(intent);

					if (packageName != null) {
						addInstalledPackage(packageName);
					}
				}
				else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {

					String packageName = getPackageName(intent);

					if (packageName != null) {
						removeInstalledPackage(packageName);
					}

				}
			}
		}

		public String getPackageName(Intent intent) {

			// An intent without data yields null, and onReceive then leaves the list unchanged.
			if (intent.getData() != null) {
				return intent.getData().getSchemeSpecificPart();
			}

			return null;
		}
	};
}

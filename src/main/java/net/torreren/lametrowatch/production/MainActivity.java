/*
 * Launches the app as a Capacitor BridgeActivity, inheriting all behaviour unchanged.
 */
package net.torreren.lametrowatch.production;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

}

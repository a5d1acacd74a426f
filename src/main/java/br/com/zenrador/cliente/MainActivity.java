/*
 * Runs the app's single activity entirely through Capacitor's BridgeActivity, adding nothing.
 */
package br.com.zenrador.cliente;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}

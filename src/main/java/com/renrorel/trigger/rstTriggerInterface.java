/*
 * Contract through which a trigger reports its parameter rows and its version.
 */
package com.renrorel.trigger;

public interface rstTriggerInterface {
	String[][] getParameters();
	String getVersion();
}

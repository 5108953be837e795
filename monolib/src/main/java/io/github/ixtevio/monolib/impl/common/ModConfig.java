/*
 * Holds two public boolean flags that start false and can be set directly.
 */
package io.github.ixtevio.monolib.impl.common;

public class ModConfig {

    public boolean verifyModFilenames = false;
    public boolean additionalDebugLogs = false;

}

package io.github.ixtevio.monolib.impl.common.sailing;

import io.github.ixtevio.monolib.Constants;
import io.github.ixtevio.monolib.MonoLib;
import io.github.ixtevio.monolib.impl.common.ModConfig;
import io.github.ixtevio.monolib.impl.common.util.GsonConfigMapper;

import java.io.File;

public class Sailing {

    /**
     * With verifyModFilenames on, warns when the jar or folder that the mod was loaded from has a
     * name that does not start with the mod id.
     */
    public static void verifyAndAlert() {
        ModConfig config = (ModConfig) GsonConfigMapper.get(MonoLib.identifier("server").toString());
        if (!config.verifyModFilenames) {
            return;
        }
        String name = new File(Sailing.class.getProtectionDomain().getCodeSource().getLocation().getPath()).getName();
        if (!name.startsWith(Constants.MOD_ID)) {
            Constants.LOG.warn("MonoLib was loaded from \"{}\", whose name does not start with \"{}\"", name, Constants.MOD_ID);
        }
    }
}

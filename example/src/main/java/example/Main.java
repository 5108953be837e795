// The host's part of a game run, to try the mod: it starts the game stand-in with the mod, puts one player
// on a floor, runs each line of standard input as that player's chat command, then ticks the level 20
// times and prints every entity, with the colour of the quad that its renderer draws.
package example;

import io.github.ixtevio.monolib.pel.ParticleEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_898;

import org.joml.Quaternionf;

public class Main {

    public static void main(String[] args) throws IOException {
        Knot.launch();
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(new class_310());

        class_3218 level = new class_3218();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) level.setBlock(x, -1, z);
        }
        class_1657 player = new class_1657(level);
        level.method_8649(player);
        class_2170 commands = new class_2170();
        class_2168 source = new class_2168(player);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            commands.performPrefixedCommand(source, line);
            player.messages.forEach(System.out::println);
            player.messages.clear();
        }

        for (int tick = 0; tick < 20; tick++) level.tick();

        class_5617.class_5618 context = new class_5617.class_5618(new class_898(new Quaternionf()));
        for (class_1297 entity : level.entities) {
            String line = entity.getClass().getSimpleName() + " at " + entity.method_19538() + ", alive " + entity.method_5805();
            if (entity instanceof ParticleEntity particle) {
                line += String.format(", rgba %.2f %.2f %.2f %.2f", particle.getRed(), particle.getGreen(), particle.getBlue(), particle.getAlpha());
            }
            class_5617<class_1297> renderer = EntityRendererRegistry.get(entity.getType());
            if (renderer != null) {
                class_4597 buffers = new class_4597();
                renderer.create(context).method_3936(entity, 0, 0, new class_4587(), buffers, 0);
                float[] vertex = buffers.buffers.values().iterator().next().vertices.get(0);
                line += String.format(", quad rgba %.2f %.2f %.2f %.2f", vertex[3], vertex[4], vertex[5], vertex[6]);
            }
            System.out.println(line);
        }
    }
}

/*
 * Tests the anvil events with one listener per event, registered once for the whole class. Each
 * listener records its arguments into a static list and returns a static answer that the
 * individual tests set. Placing stacks into the anvil's slots triggers the result computation. The
 * tests then check which listeners ran, what they received, and how a returned triplet changes
 * cost, material cost and result.
 */
package io.github.ixtevio.monolib;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvedex.monolib.callback.AnvilEventsFabric;
import com.calvedex.monolib.core.event.FabricModAnvilEvents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import oshi.util.tuples.Triplet;

/**
 * Another mod's listeners on an anvil that FabricAnvilMenuMixin was applied to as it loaded.
 */
class AnvilEventsTest {

    /**
     * These answers are null by default, so the listeners pass. A test sets one to make its
     * listener answer.
     */
    private static Triplet<Integer, Integer, class_1799> createAnswer;
    private static Triplet<Integer, Integer, class_1799> updateAnswer;
    /**
     * Each row holds the listener's arguments in order. The output stack is stored by its item,
     * which the assertions compare with the left input's item.
     */
    private static final List<Object[]> created = new ArrayList<>();
    private static final List<Object[]> updated = new ArrayList<>();
    private static final List<Object[]> taken = new ArrayList<>();

    /**
     * JUnit builds a new instance per test method, so every test gets a fresh player and anvil.
     */
    private final class_1657 player = new class_1657(new class_3218());
    private final class_1706 anvil = new class_1706(1, new class_1661(player));
    private final class_1799 left = stack(3);
    private final class_1799 right = stack(2);

    /**
     * The listeners are registered once because the events are static. Registering them per test
     * would stack up duplicate listeners.
     */
    @BeforeAll
    static void listen() {
        FabricModAnvilEvents.CREATE_RESULT.register((menu, leftStack, rightStack, outputStack, name, cost, player) -> {
            created.add(new Object[] {menu, leftStack, rightStack, outputStack.item, name, cost, player});
            return createAnswer;
        });
        AnvilEventsFabric.UPDATE.register((menu, leftStack, rightStack, outputStack, name, cost, player) -> {
            updated.add(new Object[] {menu, leftStack, rightStack, outputStack.item, name, cost, player});
            return updateAnswer;
        });
        FabricModAnvilEvents.ON_TAKE.register((menu, player, takenStack, leftStack, rightStack) ->
            taken.add(new Object[] {menu, player, takenStack, leftStack, rightStack}));
    }

    @BeforeEach
    void reset() {
        // Listeners outlive each test, so answers and records are cleared before every test.
        createAnswer = null;
        updateAnswer = null;
        created.clear();
        updated.clear();
        taken.clear();
        // This is the name each listener must receive as itemName.
        anvil.setItemName("Blade");
    }

    private static class_1799 stack(int repairCost) {
        class_1799 stack = new class_1799(new class_1792(new class_1792.class_1793()), 1);
        // Repair costs 3 and 2 give a baseCost of 3 with only the left stack placed and 5 with
        // both.
        stack.repairCost = repairCost;
        return stack;
    }

    @Test
    void createResultListenersGetTheAnvilAndTheirAnswerSetsCostMaterialAndResult() {
        class_1799 answer = stack(0);
        createAnswer = new Triplet<>(7, 2, answer);
        anvil.place(0, left);
        // With only the left stack placed, the right slot arrives as EMPTY and the output holds
        // the left stack's item.
        assertArrayEquals(new Object[] {anvil, left, class_1799.EMPTY, left.item, "Blade", 3, player}, created.get(0));
        anvil.place(1, right);
        assertArrayEquals(new Object[] {anvil, left, right, left.item, "Blade", 5, player}, created.get(1));

        assertEquals(7, anvil.getCost());
        assertEquals(2, anvil.getMaterialCost());
        assertSame(answer, anvil.getResult());
        // Because CREATE_RESULT answered, UPDATE is never asked.
        assertTrue(updated.isEmpty());
    }

    @Test
    void negativeNumbersAndANullStackLeaveTheAnvilsOwn() {
        // Negative numbers and a null stack fall back separately. Cost and material cost stay 0,
        // and the result keeps the left stack's item.
        createAnswer = new Triplet<>(-1, -1, null);
        anvil.place(0, left);
        assertEquals(0, anvil.getCost());
        assertEquals(0, anvil.getMaterialCost());
        assertSame(left.item, anvil.getResult().item);
    }

    @Test
    void updateListenersAnswerWhenNoCreateResultListenerDoes() {
        anvil.place(0, left);
        assertEquals(1, updated.size());
        // UPDATE receives exactly the arguments that CREATE_RESULT was given.
        assertArrayEquals(created.get(0), updated.get(0));
        // While UPDATE also returns null, the anvil's own result stands.
        assertSame(left.item, anvil.getResult().item);

        class_1799 answer = stack(0);
        updateAnswer = new Triplet<>(4, 1, answer);
        anvil.place(1, right);
        assertEquals(4, anvil.getCost());
        assertEquals(1, anvil.getMaterialCost());
        assertSame(answer, anvil.getResult());
    }

    @Test
    void onTakeListenersSeeTheInputsBeforeTheAnvilTakesThem() {
        anvil.place(0, left);
        anvil.place(1, right);
        class_1799 result = anvil.takeResult();
        // The recorded left and right are still the placed stacks, so ON_TAKE fires before the
        // inputs are consumed. Afterwards the result slot is empty.
        assertArrayEquals(new Object[] {anvil, player, result, left, right}, taken.get(0));
        assertTrue(anvil.getResult().method_7960());
    }
}

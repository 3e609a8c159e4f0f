/*
 * Rewrites the bytecode of three vanilla render classes as they load, replacing chosen colour
 * constants with static calls into Hooks so those colours can be changed while the game runs.
 * transform picks a patch kind from the class name. patch parses the class into a tree and runs
 * the matching finder over every method, and the finders swap constant instructions in place. A
 * successful patch sets a flag in Hooks. A class with no match, or one that fails, keeps its
 * original bytes.
 */
package com.gallanix.asm;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * Bytecode patcher for vanilla render code (target is Minecraft 1.8.9).
 * It only rewrites the few constants that Hooks reads, so the rest of the method
 * stays as in vanilla — if the pattern is not found, the class is left
 * untouched and everything keeps working normally.
 *
 * Patch 0 - RendererLivingEntity: the hurt tint (the 1, 0, 0, 0.3 FloatBuffer puts).
 * Patch 1 - RenderItem: the item glint colour (0xFF8040CC).
 * Patch 2 - LayerArmorBase: the armour glint colour (0.5/0.25/0.8 multipliers).
 */
public class ComboTransformer implements IClassTransformer, Opcodes {
    private static final String HOOKS = "com/gallanix/asm/Hooks";

    @Override
    public byte[] transform(String name, String transformedName, byte[] bytes) {
        // A null array or name leaves nothing to inspect, so the input passes straight through.
        if (bytes == null || transformedName == null) return bytes;
        try {
            if (transformedName.equals("net.minecraft.client.renderer.entity.RendererLivingEntity"))
                return patch(bytes, transformedName, 0);
            if (transformedName.equals("net.minecraft.client.renderer.entity.RenderItem"))
                return patch(bytes, transformedName, 1);
            if (transformedName.equals("net.minecraft.client.renderer.entity.layers.LayerArmorBase"))
                return patch(bytes, transformedName, 2);
        } catch (Throwable t) {
            System.err.println("[GallaNix ASM] Could not patch " + transformedName + ": " + t);
        }
        return bytes;
    }

    /**
     * Any kind other than 0 or 1 falls through to armorGlint.
     */
    private byte[] patch(byte[] bytes, String cls, int kind) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, 0);
        int changed = 0;
        for (MethodNode method : node.methods) {
            if (kind == 0) changed += hurtColor(method);
            else if (kind == 1) changed += itemGlint(method);
            else changed += armorGlint(method);
        }
        // Returning the input array when nothing matched avoids re-serialising an unchanged class.
        if (changed == 0) {
            System.out.println("[GallaNix ASM] pattern not found in " + cls + " (left unchanged)");
            return bytes;
        }
        // Frames read from the original class stay valid, because each replacement pushes a value
        // of the same type as the constant it replaces. COMPUTE_MAXS only recomputes stack and
        // local sizes.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        node.accept(writer);
        System.out.println("[GallaNix ASM] patched " + cls + " (" + changed + " place(s))");
        // One glint flag covers both kind 1 and kind 2, so it turns true if either glint class was
        // patched.
        if (kind == 0) Hooks.hitColorPatched = true; else Hooks.glintPatched = true;
        return writer.toByteArray();
    }

    /**
     * Matches 0 and 1 either in their FCONST_0/FCONST_1 short form or as an LDC float. Any other
     * value, such as 0.3, matches only as an LDC, and the == comparison requires an exact float
     * match.
     */
    private static boolean isFloat(AbstractInsnNode insn, float value) {
        if (insn == null) return false;
        if (value == 0.0f && insn.getOpcode() == FCONST_0) return true;
        if (value == 1.0f && insn.getOpcode() == FCONST_1) return true;
        return insn instanceof LdcInsnNode
                && ((LdcInsnNode) insn).cst instanceof Float
                && ((Float) ((LdcInsnNode) insn).cst).floatValue() == value;
    }

    /**
     * Only the single-float put(F) overload on FloatBuffer counts. Bulk or indexed puts do not
     * match.
     */
    private static boolean isBufferPut(AbstractInsnNode insn) {
        return insn instanceof MethodInsnNode && insn.getOpcode() == INVOKEVIRTUAL
                && ((MethodInsnNode) insn).owner.equals("java/nio/FloatBuffer")
                && ((MethodInsnNode) insn).name.equals("put")
                && ((MethodInsnNode) insn).desc.equals("(F)Ljava/nio/FloatBuffer;");
    }

    /**
     * The descriptor, ()F or ()I, must match the type of the constant being replaced so that the
     * operand stack stays the same.
     */
    private static MethodInsnNode hook(String name, String desc) {
        return new MethodInsnNode(INVOKESTATIC, HOOKS, name, desc, false);
    }

    /** Finds four consecutive FloatBuffer.put calls fed with 1, 0, 0, 0.3 (the hurt tint). */
    private int hurtColor(MethodNode method) {
        // Insns is a snapshot of the list, so later set calls on the live list do not shift the
        // indices being scanned.
        AbstractInsnNode[] insns = method.instructions.toArray();
        for (int i = 0; i < insns.length; i++) {
            // A candidate start is any put whose argument instruction is the constant 1.0.
            if (!isBufferPut(insns[i]) || !isFloat(insns[i].getPrevious(), 1.0f)) continue;
            AbstractInsnNode[] consts = new AbstractInsnNode[4];
            float[] want = new float[] {1.0f, 0.0f, 0.0f, 0.3f};
            consts[0] = insns[i].getPrevious();
            int found = 1;
            // The scan covers at most 79 instructions after the start. Any put fed the wrong
            // constant stops it at once, and it also ends after the fourth match.
            for (int j = i + 1; j < insns.length && found < 4 && j < i + 80; j++) {
                if (isBufferPut(insns[j])) {
                    // Puts of 1, 0, 0, 0.3 fill consts[0..3] and bring found to 4. Puts of 1, 0, 1
                    // break at the third put with found at 2, and the outer loop moves on to the
                    // next start.
                    if (isFloat(insns[j].getPrevious(), want[found])) consts[found++] = insns[j].getPrevious();
                    else break;
                }
            }
            if (found != 4) continue;
            String[] names = new String[] {"hitR", "hitG", "hitB", "hitA"};
            // Only the constant nodes are replaced, so the put calls now receive the hook values.
            for (int k = 0; k < 4; k++) method.instructions.set(consts[k], hook(names[k], "()F"));
            // At most one group per method is patched. Later groups in the same method are left as
            // they are.
            return 1;
        }
        return 0;
    }

    /** The item glint ARGB constant (0xFF8040CC) becomes a hook. */
    private int itemGlint(MethodNode method) {
        int count = 0;
        for (AbstractInsnNode insn : method.instructions.toArray()) {
            // Every LDC of this int in the method is replaced, so count can exceed one. Calling
            // equals on the Integer side returns false when cst is some other type.
            if (insn instanceof LdcInsnNode && Integer.valueOf(0xFF8040CC).equals(((LdcInsnNode) insn).cst)) {
                method.instructions.set(insn, hook("glintItem", "()I")); count++;
            }
        }
        return count;
    }

    /** The 0.5/0.25/0.8 multipliers of the armour glint colour become hooks. */
    private int armorGlint(MethodNode method) {
        AbstractInsnNode[] insns = method.instructions.toArray();
        int count = 0;
        // The bound i + 8 keeps every offset in range. The shape is constant, one unchecked
        // instruction, FMUL, repeated three times. For example, 0.5, x, FMUL, 0.25, y, FMUL, 0.8,
        // z, FMUL matches at i, i+3 and i+6.
        for (int i = 0; i + 8 < insns.length; i++) {
            if (isFloat(insns[i], 0.5f) && insns[i + 2].getOpcode() == FMUL
                    && isFloat(insns[i + 3], 0.25f) && insns[i + 5].getOpcode() == FMUL
                    && isFloat(insns[i + 6], 0.8f) && insns[i + 8].getOpcode() == FMUL) {
                method.instructions.set(insns[i], hook("glintR", "()F"));
                method.instructions.set(insns[i + 3], hook("glintG", "()F"));
                method.instructions.set(insns[i + 6], hook("glintB", "()F"));
                count++;
            }
        }
        return count;
    }
}

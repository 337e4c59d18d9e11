package org.andengine.c;

import org.andengine.b.b.d;
import org.andengine.c.a.m;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game engine's entity (no GL): a node of the scene tree with position, size,
 * rotation, scale, alpha, visibility, z-order, children, modifiers and update handlers. Each frame
 * the engine calls update, which runs the handlers, then the modifiers, then the children.
 */
public class a_2 implements c_2 {
    protected float width;
    protected float height;
    private float x;
    private float y;
    private float rotation;
    private float scale = 1;
    /** Alpha, rotation and scale centres: kept for a renderer, which the stand-in has not. */
    private float alpha = 1;
    private final float[] centers = new float[4];
    private boolean visible = true;
    private int zIndex;
    private final List<a_2> children = new ArrayList<>();
    private final List<m> modifiers = new ArrayList<>();
    private final List<d> handlers = new ArrayList<>();

    public a_2() {
    }

    public a_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    protected a_2(float x, float y, float width, float height) {
        this(x, y);
        this.width = width;
        this.height = height;
    }

    public final void b(c_2 child) {
        children.add((a_2) child);
    }

    public final void c(c_2 child) {
        children.remove(child);
    }

    /** Sorts the children by z-index; equal ones keep their order. */
    public final void q() {
        children.sort((l, r) -> Integer.compare(l.zIndex, r.zIndex));
    }

    public final void b(int zIndex) {
        this.zIndex = zIndex;
    }

    public final void c(boolean visible) {
        this.visible = visible;
    }

    public final boolean i() {
        return visible;
    }

    public final void a_(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final void c(float x) {
        this.x = x;
    }

    public final void d(float y) {
        this.y = y;
    }

    /** Rotation centre. */
    public final void b(float cx, float cy) {
        centers[0] = cx;
        centers[1] = cy;
    }

    /** Scale centre. */
    public final void c(float cx, float cy) {
        centers[2] = cx;
        centers[3] = cy;
    }

    public final void e(float rotation) {
        this.rotation = rotation;
    }

    public final void f(float scale) {
        this.scale = scale;
    }

    @Override
    public final void g(float alpha) {
        this.alpha = alpha;
    }

    public final float d() {
        return width;
    }

    public final float e() {
        return height;
    }

    public final float f() {
        return width * scale;
    }

    public final void a(m modifier) {
        modifiers.add(modifier);
    }

    public final void b(m modifier) {
        modifiers.remove(modifier);
    }

    public final void registerUpdateHandler(d handler) {
        handlers.add(handler);
    }

    /** Managed update: handlers, modifiers (a finished one is dropped), then children. */
    protected void b(float seconds) {
        for (d handler : handlers.toArray(new d[0])) {
            handler.a(seconds);
        }
        for (m modifier : modifiers.toArray(new m[0])) {
            modifier.a(this, seconds);
            if (modifier.b()) {
                modifiers.remove(modifier);
            }
        }
        for (a_2 child : children.toArray(new a_2[0])) {
            child.update(seconds);
        }
    }

    // The host's side: the engine's frame and what a start or a test reads.

    public final void update(float seconds) {
        b(seconds);
    }

    public final List<a_2> getChildren() {
        return children;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public final float getRotation() {
        return rotation;
    }

    public final int getZIndex() {
        return zIndex;
    }

    public final int modifierCount() {
        return modifiers.size();
    }

    /** What the entity shows: its texture region, text or colour. */
    protected String describe() {
        return "";
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + describe() + String.format(
                " at (%.1f, %.1f) size %.0fx%.0f scale %.2f rotation %.1f z %d %s",
                x, y, width, height, scale, rotation, zIndex, visible ? "visible" : "hidden");
    }
}

/*
 * Holds one platform-side object for a node provider, made at construction by a bridge picked once
 * per process from the SDK level. At 19 and up the bridge wraps a g adapter, from 16 to 18 an f
 * adapter, and below 16 it returns null, so a() yields null there. The lookups here return null
 * and the action returns false; the adapters forward platform calls back to them.
 */
package android.support.v4.f.a;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.List;

public class e
{
  private static a a;
  private final Object b;

  // Picks the bridge implementation for the running platform version
  static
  {
    if (Build.VERSION.SDK_INT >= 19)
    {
      a = new c();
    }
    else if (Build.VERSION.SDK_INT >= 16)
    {
      a = new b();
    }
    else
    {
      a = new d();
    }
  }

  public e()
  {
    this.b = a.a(this);
  }

  /**
   * Keeps the given platform object as is, without going through the bridge.
   */
  public e(Object impl)
  {
    this.b = impl;
  }

  public Object a()
  {
    return this.b;
  }

  public AccessibilityNodeInfoCompat a(int id)
  {
    return null;
  }

  public List<AccessibilityNodeInfoCompat> a(String text, int id)
  {
    return null;
  }

  public boolean a(int id, int action, Bundle arguments)
  {
    return false;
  }

  public AccessibilityNodeInfoCompat b(int id)
  {
    return null;
  }

  static abstract interface a
  {
    public abstract Object a(e owner);
  }

  static class b extends e.d
  {
    @Override
    public Object a(e owner)
    {
      return h.a(new f(this, owner));
    }
  }

  static class c extends e.d
  {
    @Override
    public Object a(e owner)
    {
      return j.a(new g(this, owner));
    }
  }

  static class d
    implements e.a
  {
    @Override
    public Object a(e owner)
    {
      return null;
    }
  }
}

/*
 * Wraps one platform object and applies int and boolean setters to it through a bridge picked once
 * from the SDK level. Below 14 every setter does nothing. At 14, a(int), a(boolean) and b(int) go
 * to m. From 15, c and d also go to n, and 16 and up behaves exactly as 15. Equality and hash code
 * depend only on the wrapped object.
 */
package android.support.v4.f.a;

import android.os.Build;

public class l
{
  private static c a;
  private final Object b;

  // Picks the bridge implementation for the running platform version
  static
  {
    // Levels are tested from highest down, so a device at 16 takes the first branch and never
    // reaches the 15 check.
    if (Build.VERSION.SDK_INT >= 16)
    {
      a = new d();
    }
    else if (Build.VERSION.SDK_INT >= 15)
    {
      a = new b();
    }
    else if (Build.VERSION.SDK_INT >= 14)
    {
      a = new a();
    }
    else
    {
      a = new e();
    }
  }

  public l(Object impl)
  {
    this.b = impl;
  }

  public void a(int value)
  {
    a.a(this.b, value);
  }

  public void a(boolean flag)
  {
    a.a(this.b, flag);
  }

  public void b(int value)
  {
    a.b(this.b, value);
  }

  public void c(int value)
  {
    a.c(this.b, value);
  }

  public void d(int value)
  {
    a.d(this.b, value);
  }

  @Override
  public boolean equals(Object other)
  {
    boolean equal = true;
    // Two wrappers are equal when both hold null or their objects are equal; a subclass instance
    // never equals an l, because the classes must match.
    if (this != other)
    {
      if (other == null)
        equal = false;
      else if (getClass() != other.getClass())
        equal = false;
      else if (this.b == null)
      {
        if (((l)other).b != null)
          equal = false;
      }
      else if (!this.b.equals(((l)other).b))
        equal = false;
    }
    return equal;
  }

  @Override
  public int hashCode()
  {
    // Consistent with equals: wrappers around equal objects hash alike, and a null object hashes
    // to 0.
    return this.b == null ? 0 : this.b.hashCode();
  }

  static class a extends l.e
  {
    @Override
    public void a(Object target, int value)
    {
      m.a(target, value);
    }

    @Override
    public void a(Object target, boolean flag)
    {
      m.a(target, flag);
    }

    @Override
    public void b(Object target, int value)
    {
      m.b(target, value);
    }
  }

  /**
   * Inherits the three m-backed setters from a and adds c and d through n.
   */
  static class b extends l.a
  {
    @Override
    public void c(Object target, int value)
    {
      n.a(target, value);
    }

    @Override
    public void d(Object target, int value)
    {
      n.b(target, value);
    }
  }

  static class d extends l.b
  {
  }

  /**
   * Base bridge whose setters are all empty; each subclass overrides only what its level supports,
   * so any other call is silently dropped.
   */
  static class e
    implements l.c
  {
    @Override
    public void a(Object target, int value)
    {
    }

    @Override
    public void a(Object target, boolean flag)
    {
    }

    @Override
    public void b(Object target, int value)
    {
    }

    @Override
    public void c(Object target, int value)
    {
    }

    @Override
    public void d(Object target, int value)
    {
    }
  }

  static abstract interface c
  {
    public abstract void a(Object target, int value);

    public abstract void a(Object target, boolean flag);

    public abstract void b(Object target, int value);

    public abstract void c(Object target, int value);

    public abstract void d(Object target, int value);
  }
}

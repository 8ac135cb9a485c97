/*
 * Adapts an e owner to the h.a interface that bridge b hands to h: each call is forwarded to the
 * owner, and every returned AccessibilityNodeInfoCompat is unwrapped to its platform object.
 */
package android.support.v4.f.a;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

class f
  implements h.a
{
  final e.b b;
  final e a;

  f(e.b impl, e owner)
  {
    this.b = impl;
    this.a = owner;
  }

  @Override
  public Object a(int id)
  {
    AccessibilityNodeInfoCompat node = this.a.a(id);
    if (node == null)
      return null;
    return node.unwrap();
  }

  @Override
  public List<Object> a(String text, int id)
  {
    // An owner without a text lookup returns null: that is no match.
    List nodes = this.a.a(text, id);
    ArrayList result = new ArrayList();
    // A null list counts as size zero, so the caller always gets a new list, possibly empty, and
    // never null.
    int i = nodes == null ? 0 : nodes.size();
    for (int j = 0; j < i; j++)
      result.add(((AccessibilityNodeInfoCompat)nodes.get(j)).unwrap());
    return result;
  }

  @Override
  public boolean a(int id, int action, Bundle arguments)
  {
    return this.a.a(id, action, arguments);
  }
}

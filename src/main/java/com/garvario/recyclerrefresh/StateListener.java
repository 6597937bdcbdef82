/*
 * Callback telling whether a controller's item list is empty or has content.
 */
package com.garvario.recyclerrefresh;

public interface StateListener {
  void onEmpty();
  void onContent();
}

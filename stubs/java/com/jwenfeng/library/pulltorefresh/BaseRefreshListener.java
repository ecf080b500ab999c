/*
 * Stand-in for the PullToRefreshLayout library's listener (com.jwenfeng.library.pulltorefresh; not
 * served by any registry reached here): refresh() on a pull down, loadMore() on a pull up.
 */
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}

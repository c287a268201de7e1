/*
 * Keeps the current zero-based page of a record list split into pages of pageSize records, and the
 * half-open record range [start, end) that page covers. nextPage, previousPage and gotoPage change
 * the index and then call repaginate, which recomputes start and end and wraps an index that is
 * out of range. The page-position checks compare the index with pageCount.
 */
package com.jalreza.teacher.utils;

/**
 *
 * 该类实现对一个分页记录的浏览控制。
 */
public class CPaginated {
    /***********************************************************
     *                             成员变量
     ***********************************************************/
    private int pageSize;

    private int start;

    private int end;

    private int count;

    private int index;

    /**
     * Number of pages. It stays 0 with the no-argument constructor, or when count is below 1,
     * unless setPageCount is called.
     */
    private int pageCount;
    /***********************************************************
     ** 功能：初始化分页组件，假定分页大小为10
     ***********************************************************/
    public CPaginated() {
        pageSize = 10;
        start = 0;
    }
    /***********************************************************
     ** 功能：初始化分页组件
     *      pageSize : 页面尺寸
     *      count : 记录数
     ***********************************************************/
    public CPaginated( int pageSize,
                       int count)
    {
        this.pageSize = pageSize;
        start = 0;
        index = 0;
        end = 0;
        this.count = count;
        if(this.count >= 1)
        {
            // Ceiling division. Count 25 with pageSize 10 gives 25 / 10 = 2, and since 2 * 10 = 20
            // is below 25 the page count rises to 3.
            pageCount = this.count / this.pageSize;
            if((pageCount * this.pageSize) < this.count)
                pageCount++;
            repaginate();
        }
    }
    /***********************************************************
     ** 功能：重新分页
     ***********************************************************/
    private void repaginate()
    {
        if(count <= 0)
        {
            index = 0;
            start = 0;
            end = 0;
            return;
        }
        // Example: index 2, pageSize 10 and count 25 give start 20 and end 30, and end is then
        // clamped to 25 just below.
        start = index * pageSize;
        end = (index + 1) * pageSize;
        if(end >= count)
            end = count;
        // An index past the last page wraps to the first page. The recursive call then stops,
        // because start 0 is below count.
        if(start >= count)
        {
            index = 0;
            repaginate();
        } else if(start < 0)
        {
            // A negative index wraps to the last page. Count 25 gives 2; count 30 gives 3 and then
            // 2, because the last page is full.
            index = count / pageSize;
            if(count % pageSize == 0)
                index--;
            repaginate();
        }
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public int getCount() {
        return count;
    }

    public boolean isFirstPage()
    {
        return index == 0;
    }

    public boolean isMiddlePage()
    {
        return !isFirstPage() && !isLastPage();
    }

    public boolean isLastPage()
    {
        return index + 1 == pageCount;
    }

    public boolean isNextPageAvailable()
    {
        return !isLastPage();
    }

    public boolean isPreviousPageAvailable()
    {
        return !isFirstPage();
    }

    public boolean nextPage()
    {
        boolean ret = false;
        if (isNextPageAvailable()) {
            index++;
            repaginate();
            ret = true;
        }
        return ret;
    }

    public boolean previousPage()
    {
        boolean ret = false;
        if (isPreviousPageAvailable()) {
            index--;
            repaginate();
            ret = true;
        }
        return ret;
    }

    public void gotoPage(int pageNumber)
    {
        if(index != pageNumber)
        {
            index = pageNumber;
            repaginate();
        }
    }

    public int getPageIndex() {
        return index;
    }

    public int getDispPageIndex()
    {
        // One-based page number for display, or 0 when there are no pages.
        return pageCount == 0 ? 0 : index + 1;
    }

    public int getStart()
    {
        return start;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getEnd()
    {
        return end;
    }
}

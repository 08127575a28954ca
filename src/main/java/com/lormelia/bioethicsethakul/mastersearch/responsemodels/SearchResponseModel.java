/*
 * Holds one search response: an array of SearchResList rows, plus a message, a status id and page
 * info, all kept as strings with plain getters and setters.
 */
package com.lormelia.bioethicsethakul.mastersearch.responsemodels;

public class SearchResponseModel
{
    private SearchResList [] SearchResList;

    private String Message;

    private String StatusId;

    private String PageInfo;

    public SearchResList [] getSearchResList ()
    {
        return SearchResList;
    }

    public void setSearchResList (SearchResList [] SearchResList)
    {
        this.SearchResList = SearchResList;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public String getStatusId ()
    {
        return StatusId;
    }

    public void setStatusId (String StatusId)
    {
        this.StatusId = StatusId;
    }

    public String getPageInfo ()
    {
        return PageInfo;
    }

    public void setPageInfo (String PageInfo)
    {
        this.PageInfo = PageInfo;
    }

    @Override
    public String toString()
    {
        // Concatenating the array prints its type and identity hash rather than its rows, so this
        // text never shows the result contents.
        return "ClassPojo [SearchResList = "+SearchResList+", Message = "+Message+", StatusId = "+StatusId+", PageInfo = "+PageInfo+"]";
    }
}

/*
 * Holds one response listing discussions: a message, a status id, a list of DiscussionDetails and
 * a page info string, each with a getter and setter.
 */
package com.lormelia.bioethicsethakul.discussion.responsemodels;

import com.lormelia.bioethicsethakul.DiscussionDetails;

import java.util.ArrayList;

@SuppressWarnings("unused") public class DiscussionsResponseModel {
  private String message;

  private String statusId;

  /**
   * This field has the same name as its element type; Java keeps type and variable names apart, so
   * it compiles, but inside this class a bare DiscussionDetails in an expression means the field.
   */
  private ArrayList<DiscussionDetails> DiscussionDetails;

  private String PageInfo;

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getStatusId() {
    return statusId;
  }

  public void setStatusId(String statusId) {
    this.statusId = statusId;
  }

  public ArrayList<DiscussionDetails> getDiscussionDetails() {
    return DiscussionDetails;
  }

  public void setDiscussionDetails(ArrayList<DiscussionDetails> DiscussionDetails) {
    this.DiscussionDetails = DiscussionDetails;
  }

  public String getPageInfo() {
    return PageInfo;
  }

  public void setPageInfo(String PageInfo) {
    this.PageInfo = PageInfo;
  }

  /**
   * The list prints through ArrayList.toString, which calls toString on each element; null fields
   * print as "null".
   */
  @Override public String toString() {
    return "ClassPojo [message = "
        + message
        + ", statusId = "
        + statusId
        + ", DiscussionDetails = "
        + DiscussionDetails
        + ", PageInfo = "
        + PageInfo
        + "]";
  }
}

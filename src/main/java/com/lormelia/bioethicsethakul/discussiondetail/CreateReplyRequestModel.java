/*
 * Carries the three strings needed to post a reply: the reply body, the name it is posted under,
 * and the discussion id. DiscussionDetailFragment fills all three before passing it to
 * WebApiModel.createReplyOfDiscussion.
 */
package com.lormelia.bioethicsethakul.discussiondetail;

@SuppressWarnings("unused") public class CreateReplyRequestModel {
  private String Body;

  private String StartedBy;

  private String DiscussionID;

  public String getBody() {
    return Body;
  }

  public void setBody(String Body) {
    this.Body = Body;
  }

  public String getStartedBy() {
    return StartedBy;
  }

  public void setStartedBy(String StartedBy) {
    this.StartedBy = StartedBy;
  }

  public String getDiscussionID() {
    return DiscussionID;
  }

  public void setDiscussionID(String DiscussionID) {
    this.DiscussionID = DiscussionID;
  }

  @Override public String toString() {
    return "ClassPojo [Body = "
        + Body
        + ", StartedBy = "
        + StartedBy
        + ", DiscussionID = "
        + DiscussionID
        + "]";
  }
}

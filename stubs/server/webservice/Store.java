// Part of the stand-in for the app's JSON web service: the in-memory state and every endpoint.
package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final String LOGIN_KEY = "YOUR_ENCRYPTION_KEY";
    static final String REGISTER_KEY = "YOUR_16_BYTE_KEY";
    static final String CHANGE_KEY = "<ENCRYPTION_KEY>";
    static final String[] KINDS = {"Discussion", "Article", "Document", "Video"};

    private final List<JsonObject> userTypes, categories, topics, quizzes, articles, documents, videos, users, discussions;
    private final List<JsonObject> favourites = new ArrayList<>(), results = new ArrayList<>(), feedback = new ArrayList<>();
    private int nextItemId, nextUserId, nextReplyId, nextCommentId, nextFavouriteId = 1;

    private interface Endpoint {
        void run(StubServer.Req r, JsonObject out);
    }

    private static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private static final class Route {
        final String statusKey;
        final Endpoint endpoint;
        final String[] defaults;

        Route(String statusKey, Endpoint endpoint, String[] defaults) {
            this.statusKey = statusKey;
            this.endpoint = endpoint;
            this.defaults = defaults;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();

    Store(JsonObject seed) {
        userTypes = list(seed, "userTypes");
        categories = list(seed, "categories");
        topics = list(seed, "topics");
        quizzes = list(seed, "quizzes");
        articles = list(seed, "articles");
        documents = list(seed, "documents");
        videos = list(seed, "videos");
        users = list(seed, "users");
        discussions = list(seed, "discussions");
        nextItemId = 1 + Math.max(Math.max(maxId(discussions, "DiscussionID"), maxId(articles, "ID")),
                Math.max(maxId(documents, "DocID"), maxId(videos, "VideoID")));
        nextUserId = 1 + maxId(users, "UserID");
        int reply = 0, comment = 0;
        for (JsonObject d : discussions) reply = Math.max(reply, maxId(list(d, "ReplyList"), "ReplyID"));
        for (JsonObject v : videos) comment = Math.max(comment, maxId(list(v, "CommentList"), "CommentID"));
        nextReplyId = reply + 1;
        nextCommentId = comment + 1;

        on("Users/LoginUser", "Status", this::login, "UserObject");
        on("Users/RegisterUser", "Status", this::register);
        on("Users/GetAllUserType", "Status", (r, o) -> o.add("UserTypeListList", picks(userTypes, "ID", "Title")), "UserTypeListList");
        on("Users/ForgetPassword", "Status", this::forgetPassword);
        on("Users/ChangePassword", "Status", this::changePassword);
        on("Users/UpdateProfile", "Status", this::updateProfile);
        on("Users/CheckAnnonymousName", null, (r, o) -> o.addProperty("IsExist", byAnon(r.t("Name")) != null ? "True" : "False"));
        on("Category/GetAllCategoriesList", "Status", (r, o) -> o.add("CategoryList", picks(categories, "ID", "Title")), "CategoryList");
        on("LearningMaterial/GetAllTopics", "Status", (r, o) -> o.add("TopicList", picks(topics, "ID", "Title")), "TopicList");
        on("LearningMaterial/GetAllArticle", "Status", this::allArticles, "ResponseOfGetAllArticleList", "PageInfo");
        on("LearningMaterial/GetArticleByID", "Status", this::articleById, "ResponseOfGetAllArticleList", "PageInfo");
        on("LearningMaterial/GetAllDocument", "Status", this::allDocuments, "ResponseOfGetAllDocumentList", "PageInfo");
        on("LearningMaterial/GetQuiz", "Status", this::quiz, "ResponseOfGetQuizList");
        on("LearningMaterial/QuizResponse", "StatusId", this::submitQuiz, "ResponseOfQuizResponseList");
        on("LearningMaterial/GetResultOfUser", "Status", this::userResults, "ResponseOfGetUserResultResponseList");
        on("DiscussionBoard/GetAllDiscussions", "statusId", this::allDiscussions, "DiscussionDetails", "PageInfo");
        on("DiscussionBoard/CreateNewDiscussion", "StatusId", this::createDiscussion);
        on("DiscussionBoard/GetDiscussionByID", "StatusId", this::discussionById);
        on("DiscussionBoard/GetRepliesOfDiscussion", "StatusId", this::replies, "MessagesDetails");
        on("DiscussionBoard/ReplyOnDiscussion", "StatusId", this::reply);
        on("Videos/GetAllVideos", "Status", this::allVideos, "NormalVideo", "LiveVideo", "PageInfo");
        on("Videos/GetVideoDetailByID", "StatusId", this::videoById, "ResponseOfGetVideoDetailByIDList");
        on("Videos/CommentOnVideo", "StatusId", this::commentOnVideo);
        on("Videos/GetCommentsOfVideoByID", "StatusId", this::videoComments, "ResponseGetCommentsOfVideoByIDList");
        on("WriteToUs/CreateFeedBack", "StatusId", this::feedback);
        on("Favrourite/AddToFavourite", "StatusId", this::addFavourite);
        on("Favrourite/RemoveFromFavourite", "StatusId", this::removeFavourite);
        on("Favrourite/GetAllFavrourites", "StatusID", this::allFavourites, "FavouritesDetail", "PageInfo");
        on("Search/SearchFromAll", "StatusId", this::search, "SearchResList", "PageInfo");
    }

    private void on(String path, String statusKey, Endpoint endpoint, String... defaults) {
        routes.put(path, new Route(statusKey, endpoint, defaults));
    }

    /** Answers one request. Every answer is a JSON object; failures go in the status key. */
    synchronized JsonObject call(String path, String rawQuery, byte[] rawBody) {
        Route route = routes.get(path);
        JsonObject out = new JsonObject();
        if (route == null) {
            out.addProperty("Status", "0");
            out.addProperty("Message", "Unknown route: " + path);
            return out;
        }
        String statusKey = route.statusKey != null ? route.statusKey : "Status";
        String messageKey = "statusId".equals(statusKey) ? "message" : "Message";
        if (route.statusKey != null) {
            out.addProperty(statusKey, "1");
            out.addProperty(messageKey, "Success");
        }
        for (String key : route.defaults) {
            if (key.equals("PageInfo")) out.addProperty(key, "");
            else out.add(key, new JsonArray());
        }
        try {
            route.endpoint.run(new StubServer.Req(rawQuery, rawBody), out);
        } catch (Fail f) {
            out.addProperty(statusKey, "0");
            out.addProperty(messageKey, f.getMessage());
        } catch (RuntimeException e) {
            out.addProperty(statusKey, "0");
            out.addProperty(messageKey, "Bad request: " + e);
        }
        return out;
    }

    // ---------------------------------------------------------------- users

    private void login(StubServer.Req r, JsonObject out) {
        JsonObject u = byEmail(r.t("EmailID"));
        String password = StubServer.decrypt(r.p("Password"), LOGIN_KEY);
        if (u == null || password == null || !password.equals(str(u, "Password", ""))) {
            throw new Fail("Invalid e-mail or password");
        }
        out.addProperty("Message", "Login successful");
        out.addProperty("IsWindowsUser", str(u, "IsWindowsUser", ""));
        out.getAsJsonArray("UserObject").add(userObject(u));
    }

    private JsonObject userObject(JsonObject u) {
        JsonObject o = pick(u, "UserID", "EmailID", "FullName", "AnnonymusName", "UserType", "MobileNumber",
                "ExtensionNumber", "Designation", "AboutMe", "GroupName");
        o.addProperty("UserName", str(u, "EmailID", ""));
        o.addProperty("hasGivenPreQuiz", "False");
        o.addProperty("hasGivenPostQuiz", "False");
        o.addProperty("postQuizEstimatedDate", "");
        return o;
    }

    private void register(StubServer.Req r, JsonObject out) {
        String email = r.t("EmailID"), anon = r.t("AnnonymusName");
        if (!email.contains("@")) throw new Fail("A valid e-mail is required");
        if (byEmail(email) != null) throw new Fail("This e-mail is already registered");
        if (anon.isEmpty()) throw new Fail("An anonymous name is required");
        if (byAnon(anon) != null) throw new Fail("This anonymous name is already taken");
        String password = StubServer.decrypt(r.p("Password"), REGISTER_KEY);
        if (password == null || password.isEmpty()) throw new Fail("A password is required");
        JsonObject u = new JsonObject();
        u.addProperty("UserID", String.valueOf(nextUserId++));
        u.addProperty("EmailID", email);
        u.addProperty("Password", password);
        u.addProperty("FullName", r.t("FullName"));
        u.addProperty("AnnonymusName", anon);
        u.addProperty("UserType", typeTitle(r.t("UserType")));
        u.addProperty("MobileNumber", r.t("MobileNumber"));
        u.addProperty("ExtensionNumber", r.t("Extension"));
        u.addProperty("Designation", r.t("Designation"));
        u.addProperty("AboutMe", r.t("AboutMe"));
        u.addProperty("GroupName", "");
        u.addProperty("IsWindowsUser", "");
        users.add(u);
        out.addProperty("Message", "Registration successful");
    }

    private void forgetPassword(StubServer.Req r, JsonObject out) {
        String email = r.t("EmailID");
        if (email.toLowerCase().contains("@university.example")) {
            throw new Fail("University accounts reset their password through the service desk");
        }
        if (byEmail(email) == null) throw new Fail("E-mail not registered");
        out.addProperty("Message", "Password sent to your e-mail");
    }

    private void changePassword(StubServer.Req r, JsonObject out) {
        JsonObject u = needUser(r.t("EmailID"));
        String current = StubServer.decrypt(r.p("CurrentPassword"), CHANGE_KEY);
        String fresh = StubServer.decrypt(r.p("NewPassword"), CHANGE_KEY);
        if (current == null || !current.equals(str(u, "Password", ""))) throw new Fail("Current password is incorrect");
        if (fresh == null || fresh.isEmpty()) throw new Fail("A new password is required");
        u.addProperty("Password", fresh);
        out.addProperty("Message", "Password changed successfully");
    }

    private void updateProfile(StubServer.Req r, JsonObject out) {
        JsonObject u = needUser(r.t("EmailID"));
        String anon = r.t("AnnonymusName");
        if (!anon.isEmpty()) {
            JsonObject other = byAnon(anon);
            if (other != null && other != u) throw new Fail("This anonymous name is already taken");
            u.addProperty("AnnonymusName", anon);
        }
        for (String key : new String[] {"FullName", "MobileNumber", "Designation", "AboutMe"}) {
            if (r.p(key) != null) u.addProperty(key, r.t(key));
        }
        if (r.p("Extension") != null) u.addProperty("ExtensionNumber", r.t("Extension"));
        String type = typeTitle(r.t("UserType"));
        if (!type.isEmpty()) u.addProperty("UserType", type);
        out.addProperty("Message", "Profile updated");
    }

    private String typeTitle(String id) {
        JsonObject t = find(userTypes, "ID", id);
        return t == null ? "" : str(t, "Title", "");
    }

    private JsonObject byEmail(String email) {
        for (JsonObject u : users) if (str(u, "EmailID", "").equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    private JsonObject byAnon(String name) {
        for (JsonObject u : users) if (str(u, "AnnonymusName", "").equalsIgnoreCase(name.trim())) return u;
        return null;
    }

    /** An EmailID parameter holds the e-mail or, from some screens, the UserID. */
    private JsonObject user(String emailOrId) {
        if (emailOrId == null || emailOrId.trim().isEmpty()) return null;
        JsonObject u = byEmail(emailOrId);
        return u != null ? u : find(users, "UserID", emailOrId.trim());
    }

    private JsonObject needUser(String emailOrId) {
        JsonObject u = user(emailOrId);
        if (u == null) throw new Fail("User not found");
        return u;
    }

    // ---------------------------------------------------------------- learning material and quizzes

    private void allArticles(StubServer.Req r, JsonObject out) {
        JsonObject u = user(r.p("EmailID"));
        JsonArray list = out.getAsJsonArray("ResponseOfGetAllArticleList");
        for (JsonObject a : page(articles, r, "RowLimit", out)) list.add(articleOut(a, u));
    }

    private void articleById(StubServer.Req r, JsonObject out) {
        JsonObject a = find(articles, "ID", r.t("ID"));
        if (a == null) throw new Fail("Article not found");
        out.getAsJsonArray("ResponseOfGetAllArticleList").add(articleOut(a, user(r.p("EmailID"))));
    }

    private JsonObject articleOut(JsonObject a, JsonObject u) {
        JsonObject o = pick(a, "ID", "TitleOfArticle", "ArticleBody", "TopicId", "PreQuizId", "PostQuizId");
        o.addProperty("TopicName", topicName(a));
        o.addProperty("PreQuiz", quizTitle(str(a, "PreQuizId", "")));
        o.addProperty("PostQuiz", quizTitle(str(a, "PostQuizId", "")));
        favouriteFields(o, u, "Article", str(a, "ID", ""));
        return o;
    }

    private void allDocuments(StubServer.Req r, JsonObject out) {
        JsonObject u = user(r.p("EmailID"));
        JsonArray list = out.getAsJsonArray("ResponseOfGetAllDocumentList");
        for (JsonObject d : page(documents, r, "RowLimit", out)) {
            JsonObject o = pick(d, "DocID", "TitleOfDoc", "TopicId", "PreQuizId", "PostQuizId");
            o.addProperty("TopicName", topicName(d));
            o.addProperty("PreQuizName", quizTitle(str(d, "PreQuizId", "")));
            o.addProperty("PostQuizName", quizTitle(str(d, "PostQuizId", "")));
            favouriteFields(o, u, "Document", str(d, "DocID", ""));
            list.add(o);
        }
    }

    private String topicName(JsonObject item) {
        JsonObject t = find(topics, "ID", str(item, "TopicId", ""));
        return t == null ? "" : str(t, "Title", "");
    }

    private String quizTitle(String quizId) {
        JsonObject q = find(quizzes, "QuizID", quizId);
        return q == null ? "" : str(q, "Title", "");
    }

    private void quiz(StubServer.Req r, JsonObject out) {
        JsonObject q = find(quizzes, "QuizID", r.t("QuizID"));
        if (q == null) throw new Fail("Quiz not found");
        out.add("ResponseOfGetQuizList", picks(list(q, "Questions"), "QuestionID", "Question", "Type", "Options"));
    }

    private void submitQuiz(StubServer.Req r, JsonObject out) {
        JsonObject q = find(quizzes, "QuizID", r.t("QuizID"));
        if (q == null) throw new Fail("Quiz not found");
        JsonObject u = needUser(r.t("EmailID"));
        Map<String, String> answers = new HashMap<>();
        for (JsonElement e : r.arr("ResponseOfQuizResponseList")) {
            if (e.isJsonObject()) answers.put(str(e.getAsJsonObject(), "QuestionID", "").trim(), str(e.getAsJsonObject(), "QuestionsAns", ""));
        }
        List<JsonObject> questions = list(q, "Questions");
        if (questions.isEmpty()) throw new Fail("This quiz has no questions");
        int correct = 0;
        for (JsonObject question : questions) {
            String given = answers.get(str(question, "QuestionID", ""));
            if (given != null && clean(given).equalsIgnoreCase(clean(str(question, "Answer", "")))) correct++;
        }
        String total = String.valueOf(questions.size());
        String percentage = new BigDecimal(correct * 100.0 / questions.size()).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
        JsonObject result = new JsonObject();
        result.addProperty("UserID", str(u, "UserID", ""));
        result.addProperty("QuizID", str(q, "QuizID", ""));
        result.addProperty("DocOrArtID", r.t("DocOrArtID"));
        result.addProperty("TypeDocOrArt", r.t("TypeDocOrArt"));
        result.addProperty("Date", now("yyyy-MM-dd HH:mm"));
        result.addProperty("QuizName", str(q, "Title", ""));
        result.addProperty("CorrectAnsCount", String.valueOf(correct));
        result.addProperty("TotalNumOfQues", total);
        result.addProperty("TotalPercentage", percentage);
        results.add(result);
        JsonObject score = new JsonObject();
        score.addProperty("CorrectAnsCount", String.valueOf(correct));
        score.addProperty("TotalQuestionCount", total);
        out.getAsJsonArray("ResponseOfQuizResponseList").add(score);
        out.addProperty("Message", "Quiz submitted");
    }

    private static String clean(String s) {
        return s.replace("\u200B", "").trim();
    }

    private void userResults(StubServer.Req r, JsonObject out) {
        String userId = str(needUser(r.t("EmailID")), "UserID", "");
        JsonArray list = out.getAsJsonArray("ResponseOfGetUserResultResponseList");
        for (int i = results.size() - 1; i >= 0; i--) {
            JsonObject res = results.get(i);
            if (str(res, "UserID", "").equals(userId)) {
                list.add(pick(res, "Date", "QuizName", "CorrectAnsCount", "TotalNumOfQues", "TotalPercentage"));
            }
        }
    }

    // ---------------------------------------------------------------- discussions

    private void allDiscussions(StubServer.Req r, JsonObject out) {
        JsonObject u = user(r.p("EmailID"));
        String category = r.t("CategoryID");
        LocalDate from = parseDate(r.t("StartDate")), to = parseDate(r.t("EndDate"));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject d : discussions) {
            if (!category.isEmpty() && !category.equals(str(d, "IdOfCategory", ""))) continue;
            LocalDate day = parseDate(str(d, "Date", "").length() >= 10 ? str(d, "Date", "").substring(0, 10) : "");
            if (from != null && (day == null || day.isBefore(from))) continue;
            if (to != null && (day == null || day.isAfter(to))) continue;
            matching.add(d);
        }
        matching.sort(Comparator.comparing((JsonObject d) -> str(d, "Date", ""))
                .thenComparingLong(d -> number(str(d, "DiscussionID", ""))).reversed());
        JsonArray list = out.getAsJsonArray("DiscussionDetails");
        for (JsonObject d : page(matching, r, "PageSize", out)) list.add(discussionOut(d, u));
    }

    private static final String[] DATE_FORMATS = {"uuuu-M-d", "uuuuMMdd", "uuuu/M/d", "d-M-uuuu", "d/M/uuuu"};

    /** Reads a filter date leniently; null when empty or unreadable (an open bound). */
    private static LocalDate parseDate(String text) {
        for (String format : DATE_FORMATS) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern(format));
            } catch (RuntimeException ignored) {
                // try the next format
            }
        }
        return null;
    }

    private JsonObject discussionOut(JsonObject d, JsonObject u) {
        JsonObject o = pick(d, "DiscussionID", "Topic", "Description", "Date", "StartedBy");
        JsonObject category = find(categories, "ID", str(d, "IdOfCategory", ""));
        o.addProperty("Category", category == null ? "" : str(category, "Title", ""));
        o.addProperty("Replies", String.valueOf(list(d, "ReplyList").size()));
        favouriteFields(o, u, "Discussion", str(d, "DiscussionID", ""));
        o.remove("FavouriteID");
        JsonArray image = new JsonArray();
        if (!str(d, "Image", "").isEmpty()) image.add(str(d, "Image", ""));
        o.add("ImageByte", image);
        return o;
    }

    private void createDiscussion(StubServer.Req r, JsonObject out) {
        String topic = r.t("Topic");
        if (topic.isEmpty()) throw new Fail("A topic is required");
        if (find(categories, "ID", r.t("IdOfCategory")) == null) throw new Fail("Unknown category");
        JsonObject d = new JsonObject();
        d.addProperty("DiscussionID", String.valueOf(nextItemId++));
        d.addProperty("IdOfCategory", r.t("IdOfCategory"));
        d.addProperty("Topic", topic);
        d.addProperty("Description", r.t("Body"));
        d.addProperty("StartedBy", r.t("StartedBy"));
        d.addProperty("EmailID", r.t("EmailID"));
        d.addProperty("Date", now("yyyy-MM-dd HH:mm"));
        JsonArray image = r.arr("ImageByte");
        if (image.size() > 0 && !image.get(0).isJsonNull()) d.addProperty("Image", image.get(0).getAsString());
        discussions.add(d);
        out.addProperty("Message", "Discussion created");
        out.addProperty("DiscussionID", str(d, "DiscussionID", ""));
    }

    private void discussionById(StubServer.Req r, JsonObject out) {
        JsonObject d = needDiscussion(r.t("DiscussionID"));
        out.add("DiscussionDetails", discussionOut(d, user(r.p("EmailID"))));
    }

    private JsonObject needDiscussion(String id) {
        JsonObject d = find(discussions, "DiscussionID", id);
        if (d == null) throw new Fail("Discussion not found");
        return d;
    }

    private void replies(StubServer.Req r, JsonObject out) {
        JsonObject d = needDiscussion(r.t("DiscussionID"));
        out.add("MessagesDetails", picks(list(d, "ReplyList"), "ReplyID", "ReplyMessage", "CreatedDate", "StartedBy"));
    }

    private void reply(StubServer.Req r, JsonObject out) {
        JsonObject d = needDiscussion(r.t("DiscussionID"));
        if (r.t("Body").isEmpty()) throw new Fail("A reply cannot be empty");
        JsonObject reply = new JsonObject();
        reply.addProperty("ReplyID", String.valueOf(nextReplyId++));
        reply.addProperty("ReplyMessage", r.t("Body"));
        reply.addProperty("CreatedDate", now("yyyy-MM-dd HH:mm"));
        reply.addProperty("StartedBy", r.t("StartedBy"));
        if (!d.has("ReplyList")) d.add("ReplyList", new JsonArray());
        d.getAsJsonArray("ReplyList").add(reply);
        out.addProperty("Message", "Reply posted");
    }

    // ---------------------------------------------------------------- videos

    private static boolean isLive(JsonObject v) {
        return "Live".equals(str(v, "Type", ""));
    }

    private void allVideos(StubServer.Req r, JsonObject out) {
        JsonObject u = user(r.p("EmailID"));
        List<JsonObject> normal = new ArrayList<>(), live = new ArrayList<>();
        for (JsonObject v : videos) (isLive(v) ? live : normal).add(v);
        int size = intOr(r.t("PageSize"), 10), pageNo = intOr(r.t("PageInfo"), 1);
        out.add("NormalVideo", videoList(slice(normal, pageNo, size), u));
        out.add("LiveVideo", videoList(slice(live, pageNo, size), u));
        out.addProperty("PageInfo", pageNo * size < Math.max(normal.size(), live.size()) ? String.valueOf(pageNo + 1) : "");
    }

    private JsonArray videoList(List<JsonObject> list, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject v : list) a.add(videoOut(v, u));
        return a;
    }

    private JsonObject videoOut(JsonObject v, JsonObject u) {
        JsonObject o = pick(v, "VideoID", "HeadingOfVideo", "Description", "Url", "CreatedOn");
        favouriteFields(o, u, "Video", str(v, "VideoID", ""));
        o.remove("FavouriteID");
        return o;
    }

    private JsonObject needVideo(String id) {
        JsonObject v = find(videos, "VideoID", id);
        if (v == null) throw new Fail("Video not found");
        return v;
    }

    private void videoById(StubServer.Req r, JsonObject out) {
        JsonObject v = needVideo(r.t("VideoID"));
        JsonObject o = videoOut(v, user(r.p("EmailID")));
        o.addProperty("Type", isLive(v) ? "Live" : "Normal");
        out.getAsJsonArray("ResponseOfGetVideoDetailByIDList").add(o);
    }

    private void commentOnVideo(StubServer.Req r, JsonObject out) {
        JsonObject v = needVideo(r.t("VideoID"));
        if (r.t("CommentBody").isEmpty()) throw new Fail("A comment cannot be empty");
        if (!v.has("CommentList")) v.add("CommentList", new JsonArray());
        JsonObject c = new JsonObject();
        c.addProperty("CommentID", String.valueOf(nextCommentId++));
        c.addProperty("Comment", r.t("CommentBody"));
        c.addProperty("CommentedBy", r.t("EmailID"));
        c.addProperty("Created", now("yyyy-MM-dd HH:mm"));
        v.getAsJsonArray("CommentList").add(c);
        out.addProperty("Message", "Comment posted");
    }

    private void videoComments(StubServer.Req r, JsonObject out) {
        JsonObject v = needVideo(r.t("VideoID"));
        out.add("ResponseGetCommentsOfVideoByIDList", picks(list(v, "CommentList"), "CommentID", "Comment", "CommentedBy", "Created"));
    }

    // ---------------------------------------------------------------- feedback

    private void feedback(StubServer.Req r, JsonObject out) {
        if (r.t("Subject").isEmpty() && r.t("Comments").isEmpty()) throw new Fail("Please write a subject and a description");
        JsonObject f = new JsonObject();
        f.addProperty("EmailID", r.t("EmailID"));
        f.addProperty("Subject", r.t("Subject"));
        f.addProperty("Comments", r.t("Comments"));
        f.addProperty("Date", now("yyyy-MM-dd HH:mm"));
        JsonArray image = r.arr("ImageByte");
        if (image.size() > 0 && !image.get(0).isJsonNull()) f.addProperty("Image", image.get(0).getAsString());
        feedback.add(f);
        out.addProperty("Message", "Thank you for your feedback");
    }

    // ---------------------------------------------------------------- favourites

    /** The stored item of that kind, or null. */
    private JsonObject item(String kind, String id) {
        switch (kind) {
            case "Discussion": return find(discussions, "DiscussionID", id);
            case "Article": return find(articles, "ID", id);
            case "Document": return find(documents, "DocID", id);
            case "Video": return find(videos, "VideoID", id);
            default: return null;
        }
    }

    /** Title, Description, PreQuizId and PostQuizId as favourites and search show them. */
    private static String[] itemInfo(String kind, JsonObject it) {
        switch (kind) {
            case "Discussion": return new String[] {str(it, "Topic", ""), str(it, "Description", ""), "", ""};
            case "Article": return new String[] {str(it, "TitleOfArticle", ""), "", str(it, "PreQuizId", ""), str(it, "PostQuizId", "")};
            case "Document": return new String[] {str(it, "TitleOfDoc", ""), "", str(it, "PreQuizId", ""), str(it, "PostQuizId", "")};
            default: return new String[] {str(it, "HeadingOfVideo", ""), str(it, "Description", ""), "", ""};
        }
    }

    private JsonObject favourite(JsonObject u, String kind, String itemId) {
        if (u == null) return null;
        for (JsonObject f : favourites) {
            if (str(f, "UserID", "").equals(str(u, "UserID", "")) && str(f, "TypeOfFavourite", "").equals(kind)
                    && str(f, "ItemID", "").equals(itemId)) return f;
        }
        return null;
    }

    private void favouriteFields(JsonObject o, JsonObject u, String kind, String itemId) {
        JsonObject f = favourite(u, kind, itemId);
        o.addProperty("IsFavourite", f != null ? "True" : "False");
        o.addProperty("FavouriteID", f != null ? str(f, "FavouriteID", "") : "");
    }

    private void addFavourite(StubServer.Req r, JsonObject out) {
        JsonObject u = needUser(r.t("EmailID"));
        String kind = r.t("TypeOfFavourite"), itemId = r.t("ItemID");
        if (item(kind, itemId) == null) throw new Fail(kind + " not found");
        JsonObject f = favourite(u, kind, itemId);
        if (f == null) {
            f = new JsonObject();
            f.addProperty("FavouriteID", String.valueOf(nextFavouriteId++));
            f.addProperty("UserID", str(u, "UserID", ""));
            f.addProperty("ItemID", itemId);
            f.addProperty("TypeOfFavourite", kind);
            f.addProperty("Date", now("yyyy-MM-dd"));
            f.addProperty("Time", now("HH:mm"));
            favourites.add(f);
        }
        out.addProperty("Message", "Added to favourites");
        out.addProperty("FavouriteID", str(f, "FavouriteID", ""));
    }

    private void removeFavourite(StubServer.Req r, JsonObject out) {
        JsonObject u = needUser(r.t("EmailID"));
        String favouriteId = r.t("FavouriteID"), itemId = r.t("ItemID");
        JsonObject target = null;
        if (!favouriteId.isEmpty() && !favouriteId.equals("-1")) {
            for (JsonObject f : favourites) {
                if (str(f, "FavouriteID", "").equals(favouriteId) && str(f, "UserID", "").equals(str(u, "UserID", ""))
                        && (itemId.isEmpty() || itemId.equals(str(f, "ItemID", "")))) target = f;
            }
        }
        if (target == null) target = favourite(u, r.t("TypeOfFavourite"), itemId);
        if (target != null) favourites.remove(target);
        out.addProperty("Message", "Removed from favourites");
    }

    private void allFavourites(StubServer.Req r, JsonObject out) {
        String userId = str(needUser(r.t("EmailID")), "UserID", "");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject f : favourites) if (str(f, "UserID", "").equals(userId)) mine.add(f);
        Collections.reverse(mine);
        JsonArray list = out.getAsJsonArray("FavouritesDetail");
        for (JsonObject f : page(mine, r, "PageSize", out)) {
            String kind = str(f, "TypeOfFavourite", "");
            String[] info = itemInfo(kind, item(kind, str(f, "ItemID", "")));
            JsonObject o = pick(f, "FavouriteID", "ItemID", "TypeOfFavourite", "Date", "Time");
            o.addProperty("Title", info[0]);
            o.addProperty("Description", info[1]);
            o.addProperty("PreQuizId", info[2]);
            o.addProperty("PostQuizId", info[3]);
            list.add(o);
        }
    }

    // ---------------------------------------------------------------- search

    private void search(StubServer.Req r, JsonObject out) {
        String query = r.t("SearchQuery").toLowerCase();
        if (query.isEmpty()) return;
        Map<JsonObject, String> hits = new LinkedHashMap<>();
        for (JsonObject d : discussions) {
            if (contains(query, str(d, "Topic", ""), str(d, "Description", ""))) hits.put(d, "Discussion");
        }
        for (JsonObject a : articles) {
            if (contains(query, str(a, "TitleOfArticle", ""), str(a, "ArticleBody", "").replaceAll("<[^>]*>", " "))) hits.put(a, "Article");
        }
        for (JsonObject d : documents) {
            if (contains(query, str(d, "TitleOfDoc", ""), str(d, "Description", ""))) hits.put(d, "Document");
        }
        for (JsonObject v : videos) {
            if (contains(query, str(v, "HeadingOfVideo", ""), str(v, "Description", ""))) hits.put(v, "Video");
        }
        JsonArray list = out.getAsJsonArray("SearchResList");
        for (Map.Entry<JsonObject, String> hit : page(new ArrayList<>(hits.entrySet()), r, "RowLimit", out)) {
            String kind = hit.getValue();
            String[] info = itemInfo(kind, hit.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("ItemID", idOf(kind, hit.getKey()));
            o.addProperty("Type", kind);
            o.addProperty("Title", info[0]);
            o.addProperty("Description", info[1]);
            list.add(o);
        }
    }

    private static boolean contains(String query, String... texts) {
        for (String t : texts) if (t.toLowerCase().contains(query)) return true;
        return false;
    }

    private static String idOf(String kind, JsonObject it) {
        String key = kind.equals("Discussion") ? "DiscussionID" : kind.equals("Article") ? "ID" : kind.equals("Document") ? "DocID" : "VideoID";
        return str(it, key, "");
    }

    // ---------------------------------------------------------------- helpers

    /** One page of a list; writes PageInfo (the next page number, "" after the last). */
    private static <T> List<T> page(List<T> all, StubServer.Req r, String sizeKey, JsonObject out) {
        int size = intOr(r.t(sizeKey), 10), pageNo = intOr(r.t("PageInfo"), 1);
        out.addProperty("PageInfo", (long) pageNo * size < all.size() ? String.valueOf(pageNo + 1) : "");
        return slice(all, pageNo, size);
    }

    private static <T> List<T> slice(List<T> all, int pageNo, int size) {
        long from = (long) (pageNo - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static int intOr(String text, int fallback) {
        try {
            int v = Integer.parseInt(text.trim());
            return v > 0 ? v : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long number(String id) {
        try {
            return Long.parseLong(id);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    private static int maxId(List<JsonObject> list, String key) {
        int max = 0;
        for (JsonObject o : list) max = (int) Math.max(max, number(str(o, key, "")));
        return max;
    }

    /** The element under key, looked up exactly and then ignoring case; null when absent. */
    static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        if (o.has(key)) return o.get(key);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        return null;
    }

    /** The scalar under key as text, or fallback when absent or not a scalar. */
    static String str(JsonObject o, String key, String fallback) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : fallback;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (str(o, key, "").equals(value)) return o;
        return null;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> result = new ArrayList<>();
        JsonElement e = get(o, key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) result.add(x.getAsJsonObject());
        return result;
    }

    /** A new object with the given keys, every value a string ("" when missing). */
    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, str(src, k, ""));
        return o;
    }

    private static JsonArray picks(List<JsonObject> src, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonObject o : src) a.add(pick(o, keys));
        return a;
    }
}

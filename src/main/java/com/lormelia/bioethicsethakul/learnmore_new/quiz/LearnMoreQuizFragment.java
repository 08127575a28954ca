/*
 * Runs a quiz for a learning article or document, showing one question at a time. It reads the
 * quiz id, the quiz type and the linked content from the fragment arguments, then fetches the
 * questions. Each question is drawn as a spinner or a radio group built from its pipe-separated
 * options. One bottom button either stores the answer and moves to the next question or, on the
 * last one, stores it and submits. Answers collect in answersList and go out with the user's
 * anonymous name and email. Server results arrive in onResponse, which starts the quiz after the
 * fetch and opens the result screen after a successful submit.
 */
package com.lormelia.bioethicsethakul.learnmore_new.quiz;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.lormelia.bioethicsethakul.AppConstants;
import com.lormelia.bioethicsethakul.R;
import com.lormelia.bioethicsethakul.base.BaseEthakulFragment;
import com.lormelia.bioethicsethakul.home.HomeActivity;
import com.lormelia.bioethicsethakul.learnmore_new.article_detail.LearnMoreArticleDetailFragment;
import com.lormelia.bioethicsethakul.learnmore_new.quiz.responsemodels.GetQuizResponseModel;
import com.lormelia.bioethicsethakul.learnmore_new.quiz.responsemodels.ResponseOfGetQuizList;
import com.lormelia.bioethicsethakul.learnmore_new.quiz.responsemodels.SubmitQuizResponseModel;
import com.lormelia.bioethicsethakul.learnmore_new.quiz_response.LearnMoreQuizResponseFragment;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ResponseOfGetAllArticleList;
import com.lormelia.bioethicsethakul.learnmore_new.topic_detail.responsemodels.ResponseOfGetAllDocumentList;
import com.lormelia.bioethicsethakul.network_retrofit.APIConstants;
import com.lormelia.bioethicsethakul.network_retrofit.CustomActivityResponse;
import com.lormelia.bioethicsethakul.network_retrofit.WebApiModel;
import com.lormelia.bioethicsethakul.register.SpinnerAdapter;
import com.lormelia.bioethicsethakul.usermanager.UserManager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.utilitylayer.network.NetworkUtil;
import com.utilitylayer.ui.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class LearnMoreQuizFragment extends BaseEthakulFragment {


    @BindView(R.id.toolbar)
    Toolbar         toolbar;

    @BindView(R.id.tv_question_number)
    TextView tv_question_number;

    @BindView(R.id.tv_question_title)
    TextView tv_question_title;

    @BindView(R.id.tv_answers_title)
    TextView tv_answers_title;

    /**
     * Holds only the current question's answer widget; each display method empties it before
     * adding a new spinner or radio group.
     */
    @BindView(R.id.ll_answers_layout)
    LinearLayout ll_answers_layout;

    /**
     * The only navigation control: its label and click listener are replaced for every question
     * (Next or Submit), or with OK when the quiz has no questions.
     */
    @BindView(R.id.btn_next_question)
    Button btn_next_question;

    
    /**
     * Questions appended from the fetch response; currentQuestionIndex indexes into this list, and
     * its size decides which question is the last.
     */
    ArrayList<ResponseOfGetQuizList>            quizList        =new ArrayList<>();
    /**
     * At most one of article and document is set in initObjects, chosen by TypeDocOrArt; they
     * decide where an empty pre quiz leads and are forwarded to the result screen.
     */
    ResponseOfGetAllArticleList                 article;
    ResponseOfGetAllDocumentList                document;
    /**
     * All three come from the arguments and are copied unchanged into the submit request.
     */
    String  quizId="",TypeDocOrArt="",DocOrArtID="";
    /**
     * Zero-based index of the shown question; it is raised only after that question's answer is
     * stored, so it is also the slot addAnswer replaces.
     */
    int currentQuestionIndex=0;
    /**
     * "pre" makes the empty-quiz OK button open the linked content, and any other value goes back;
     * it is also passed on to the result screen.
     */
    String prePostQuiz="";
    boolean submitquizService=false;
    String quizTitle="";
    /**
     * Each Next or Submit click appends one answer, so the order follows the order of the
     * questions. Submit tapped again replaces the last one.
     */
    ArrayList<QuizQuestionAnswerModel> answersList=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, R.layout.fragment_learnmore_quiz);
        return mView;
    }

    @Override
    public void initViews() {
        super.initViews();
        initToolBar(toolbar);
        setToolbarTitle(getString(R.string.lbl_learn_more_title));
        showBackButton(true);
        showMenuButton(false);
        showSettingsButton(false);
        ((HomeActivity) getBaseActivity()).slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);


    }

    @Override
    public void initObjects() {
        super.initObjects();
        //Getting data from bundle of previous fragment
        quizId=getArguments().getString("quizId");
        TypeDocOrArt=getArguments().getString("TypeDocOrArt");
        DocOrArtID=getArguments().getString("DocOrArtID");
        prePostQuiz=getArguments().getString("quiztype");

        // TypeDocOrArt must be present, since equals is called on it; "Doc" reads the document,
        // and any other value reads the article.
        if(TypeDocOrArt.equals("Doc"))
        {
            // A failed cast is only logged, leaving the field null, which the later null checks
            // treat as no linked content.
            try {
                article=null;
                document=(ResponseOfGetAllDocumentList)getArguments().getSerializable("document");

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            try {
                document=null;
                article=(ResponseOfGetAllArticleList)getArguments().getSerializable("article");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        quizTitle=getArguments().getString("quizTitle");
        // Replaces the generic title with the quiz's own title.
        setToolbarTitle(quizTitle);
     }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // The questions are fetched only when connected; the loader shown here is hidden in
        // onResponse or onException.
        if(NetworkUtil.isConnected(getBaseActivity(), false))
        {
            UIUtils.showProgressLoader(getBaseActivity());
            WebApiModel.getQuiz(this, quizId);

        }
        else
        {
            // Without a connection nothing is fetched, so no question is drawn on this visit.
            UIUtils.showErrorDialog(getBaseActivity(), getString(R.string.internet_connection_error), getString(R.string.no_network_access));
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
    }

    /**
     * This function starts the quiz functionality by checking the quiz list.
     */
    private void quizFunctionality()
    {
        // An empty or null list turns the button into an OK that leaves the quiz instead of
        // starting it.
        if(quizList!=null && quizList.size()>0)
        {
            displayQuestion();
        }
        else
        {
            UIUtils.showToastShort(getBaseActivity(), getString(R.string.no_questions_found_in_quiz));
            btn_next_question.setText(getString(R.string.ok));
            btn_next_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(prePostQuiz.equals("pre"))
                    {
                        // Article has priority; if neither article nor document was set, OK does
                        // nothing.
                        if(article!=null)
                        {
                            LearnMoreArticleDetailFragment detailFragment=new LearnMoreArticleDetailFragment();
                            Bundle b=new Bundle();
                            b.putSerializable("article",article);
                            detailFragment.setArguments(b);
                            ((HomeActivity) getBaseActivity()).switchContentWithOutStack(detailFragment);

                        }
                        else if(document!=null)
                        {
                            // Opens the document in an external viewer, with a URL built from the
                            // document's DocID.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://learning.example/BioEthicMobApp.svc/json/LearningMaterial/GetDocumentByID?DocID="+document.getDocID()));
                            getBaseActivity().startActivity(browserIntent);
                        }
                    }
                    else
                    {
                        // Post quizzes, or any type other than "pre", just return to the previous
                        // screen.
                        getBaseActivity().onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * Initializes the view for that question depending on the question type i.e Dropdown,Radio etc
     */
    private void displayQuestion()
    {
        // The question type picks the widget; a type matching neither constant leaves the screen
        // as it was.
        final ResponseOfGetQuizList question=quizList.get(currentQuestionIndex);
        switch (question.getType())
        {
            case AppConstants.DROPDOWN_QUESTION_TYPE:
                displayDropdownQuestion(question);

            break;

            case AppConstants.RADIO_QUESTION_TYPE:

                displayRadioQuestion(question);
            break;
        }
    }

    /**
     * If view is of dropdown question type then intializing that dynamic Spinner view and adding
     * of the answers choices in it.
     * @param question
     */
    private void displayDropdownQuestion(final ResponseOfGetQuizList question)
    {
        // Drops the previous question's widget so only one answer control is shown.
        ll_answers_layout.removeAllViews();
        // Display is one-based: index 0 shows "Question Number 1".
        tv_question_number.setText("Question Number "+(currentQuestionIndex+1));
        tv_question_title.setText(question.getQuestion());
        tv_answers_title.setText("Answers are choose the best");
        final Spinner spinner=new Spinner(getBaseActivity());
        LinearLayout.LayoutParams spinnerParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        spinner.setLayoutParams(spinnerParams);

        // Options are split on a literal pipe, escaped because split takes a regex; "Yes|No|Not
        // sure" gives three choices.
        String answersArray[]=question.getOptions().split("\\|");
        ArrayList<String> spinnerArray = new ArrayList<>(Arrays.asList(answersArray));

        // SpinnerAdapter is given a list of Objects, so the strings are copied in and later cast
        // back by selected position.
        final ArrayList<Object> adapterArray=new ArrayList<>();
        adapterArray.addAll(spinnerArray);

        SpinnerAdapter spinnerAdap=new SpinnerAdapter(getBaseActivity(),adapterArray);

        spinner.setAdapter(spinnerAdap);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                // Falls back to the first option so the Next and Submit handlers always find a
                // selected position.
                spinner.setSelection(0);
            }
        });

        ll_answers_layout.addView(spinner);
        // The last question gets Submit: with 3 questions, index 2 is the last.
        if(currentQuestionIndex==quizList.size()-1)
        {
            btn_next_question.setText(getString(R.string.btn_submit_quiz));
            btn_next_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //sending the answer choosed by user for this question to our storage array

                    addAnswer(question.getQuestionID(),(String)adapterArray.get(spinner.getSelectedItemPosition()));

                    // Submitting the questions as it is the last one.
                    submitQuiz();

                }
            });
        }
        else
        {
            // Spinner answers need no selection check; whatever option is showing, the first by
            // default, is stored.
            btn_next_question.setText(getString(R.string.btn_next_question));
            btn_next_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //sending the answer choosed by user for this question to our storage array
                    addAnswer(question.getQuestionID(),(String)adapterArray.get(spinner.getSelectedItemPosition()));


                    //Updating the current question index to fatch next question and displaying that next question
                    currentQuestionIndex++;
                    // The index was already raised, so this draws the next question and rebinds
                    // the button for it.
                    displayQuestion();
                }
            });
        }
    }

    /**
     * If view is of radio question type then intializing that dynamic Radiogroup and Radiobuttons view and adding
     * of the answers choices in it.
     * @param question
     */
    private void displayRadioQuestion(final ResponseOfGetQuizList question)
    {
        ll_answers_layout.removeAllViews();
        tv_question_number.setText("Question Number "+(currentQuestionIndex+1));
        tv_question_title.setText(question.getQuestion());
        tv_answers_title.setText("Answers are choose the best");
        final RadioGroup radioGroup=new RadioGroup(getBaseActivity());
        RadioGroup.LayoutParams radioGroupParams=new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,RadioGroup.LayoutParams.WRAP_CONTENT);
        radioGroup.setLayoutParams(radioGroupParams);

        // Same pipe split as the dropdown; each option becomes one radio button.
        String answersArray[]=question.getOptions().split("\\|");


        for (String answer:answersArray) {
            RadioButton button=new RadioButton(getBaseActivity());
            LinearLayout.LayoutParams radioButtonParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            button.setLayoutParams(radioButtonParams);
            // Sets option text to 14 sp.
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            // The tag holds the raw option, but the handlers below read the button's text, which
            // is the same string.
            button.setTag(answer);
            button.setText(answer);
            // A generated unique id lets the group track the checked button and lets findViewById
            // find it again in the click handler.
            button.setId(View.generateViewId());

            radioGroup.addView(button);

        }
        ll_answers_layout.addView(radioGroup);
        // On the last question Submit stores the answer and submits; earlier questions get Next.
        if(currentQuestionIndex==quizList.size()-1)
        {
            btn_next_question.setText(getString(R.string.btn_submit_quiz));
            btn_next_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //sending the answer choosed by user for this question to our storage array
                    int selectedId = radioGroup.getCheckedRadioButtonId();
                    // getCheckedRadioButtonId returns -1 when nothing is checked; then nothing is
                    // stored or submitted and a toast asks for a choice.
                    if(selectedId > -1)
                    {
                        RadioButton radioButton = radioGroup.findViewById(selectedId);

                        // The raw option text is passed on; addAnswer trims it.
                        addAnswer(question.getQuestionID(),radioButton.getText().toString());

                        // Submitting the questions as it is the last one.
                        submitQuiz();
                    }
                    else
                    {
                        UIUtils.showToastShort(getBaseActivity(),getBaseActivity().getString(R.string.no_selection_found_for_questions));
                    }
                }
            });
        }
        else
        {
            btn_next_question.setText(getString(R.string.btn_next_question));
            btn_next_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //Checking if any button is selected or not, if yes then goes in side the block.

                        //sending the answer choosed by user for this question to our storage array
                        int selectedId = radioGroup.getCheckedRadioButtonId();
                    // Same check as Submit: with no choice the index does not move and no answer
                    // is stored.
                    if(selectedId > -1)
                    {
                        RadioButton radioButton = radioGroup.findViewById(selectedId);
                        addAnswer(question.getQuestionID(),radioButton.getText().toString());

                        //Updating the current question index to fatch next question and displaying that next question
                        currentQuestionIndex++;
                        // Moves on only after a valid answer has been stored.
                        displayQuestion();
                    }
                    else
                    {
                        UIUtils.showToastShort(getBaseActivity(),getBaseActivity().getString(R.string.no_selection_found_for_questions));
                    }

                }
            });
        }
    }

    /**
     * This function send the request model for submitting the quiz by checking internet connection if not then show error pop up
     */
    private void submitQuiz()
    {
        // Without a connection nothing is sent, but the last answer is already in answersList.
        // Tapping Submit again replaces it there.
        if(NetworkUtil.isConnected(getBaseActivity(), false))
        {
            submitquizService=true;
            SubmitQuizRequestModel requestModel=new SubmitQuizRequestModel();
            requestModel.setQuizID(quizId);
            // Name and email come from the stored user profile; only the quiz and content ids come
            // from the arguments.
            requestModel.setAnnonymousName(UserManager.getInstance().getUserProfileJSON().getAnnonymusName());
            requestModel.setEmailID(UserManager.getInstance().getUserProfileJSON().getEmailID());
            // The list itself is handed over, holding one answer per question in question order.
            requestModel.setQuizQuestionAnswerModel(answersList);
            requestModel.setDocOrArtID(DocOrArtID);
            requestModel.setTypeDocOrArt(TypeDocOrArt);
            // The loader stays up until onResponse or onException hides it.
            UIUtils.showProgressLoader(getBaseActivity());
            WebApiModel.submitQuiz(this,requestModel);

        }
        else
        {
            UIUtils.showErrorDialog(getBaseActivity(), getString(R.string.internet_connection_error), getString(R.string.no_network_access));
        }
    }

    /**
     * add answer of this question to our array list containing answers of all question
     * @param id
     * @param answer
     */
    private void addAnswer(String id,String answer)
    {
        QuizQuestionAnswerModel answerModel=new QuizQuestionAnswerModel();
        answerModel.setQuestionId(id);
        String newAnswer = answer.trim().replace("\u200B","");
        answerModel.setAnswer(newAnswer);
        // A Submit tapped again replaces this question's earlier answer instead of adding it twice.
        if (answersList.size() > currentQuestionIndex) answersList.remove(currentQuestionIndex);
        // After any removal the answer goes at the end, which is position currentQuestionIndex
        // when earlier answers are all present.
        answersList.add(answerModel);

    }
    /**
     * Handling response of different services here
     *
     * @param object
     */
    @Override
    public void onResponse(CustomActivityResponse object) {
        // Results are routed by the service method name; any other name is ignored.
        switch (object.getMethodName()) {
            case APIConstants.GET_QUIZ_BY_NAME:
                GetQuizResponseModel quizResponseModel=(GetQuizResponseModel) object.getResponseObject();
                // Only the success status fills the list and starts the quiz; otherwise the
                // server's message is shown and the screen stays empty.
                if(quizResponseModel.getStatus().equals(AppConstants.SUCCESS_STATUS))
                {

                    quizList.addAll(quizResponseModel.getResponseOfGetQuizList());
                    quizFunctionality();

                }
                else
                {
                    UIUtils.showToastShort(getBaseActivity(), quizResponseModel.getMessage());
                }
                // The loader is hidden after either branch, ending the spinner started in
                // initNetworkCalls.
                UIUtils.hideProgressLoader();

                break;
            case APIConstants.SUBMIT_QUIZ:
                SubmitQuizResponseModel submitQuizResponseModel=(SubmitQuizResponseModel) object.getResponseObject();
                // On failure the user stays on the last question, and tapping Submit again
                // replaces that answer and resends.
                if(submitQuizResponseModel.getStatusId().equals(AppConstants.SUCCESS_STATUS))
                {
                    LearnMoreQuizResponseFragment responseFragment=new LearnMoreQuizResponseFragment();
                    Bundle b=new Bundle();
                    b.putString("TypeDocOrArt",TypeDocOrArt);
                    if(article!=null)
                    {
                        b.putSerializable("article",article);
                    }
                    if (document!=null)
                    {
                        b.putSerializable("document",document);
                    }
                    // Only the first entry of the server's result list is passed to the result
                    // screen.
                    b.putSerializable("quizResponse",submitQuizResponseModel.getResponseOfQuizResponseList().get(0));
                    b.putString("quiztype",prePostQuiz);
                    responseFragment.setArguments(b);
                    ((HomeActivity) getBaseActivity()).switchContentWithOutStack(responseFragment);

                }
                else
                {
                    UIUtils.showToastShort(getBaseActivity(), submitQuizResponseModel.getMessage());
                }
                UIUtils.hideProgressLoader();

                break;


        }
    }
    @Override
    public void onException(Exception exception) {
        // Any service failure, fetch or submit, ends here with the loader hidden and a generic
        // error toast.
        UIUtils.hideProgressLoader();
        UIUtils.showToastShort(getBaseActivity(),getString(R.string.error_occured));
    }
}

/*
 * Signs a player in or registers them with Firebase email/password authentication, then keeps the
 * user and nickname in static fields and moves on to another screen. Clicks go through onClick to
 * signin or registration. Each of those rejects an empty field, then starts an async Firebase call
 * whose completion listener updates the animated header. A successful registration calls signin
 * with the same credentials, so a new account ends in the same navigation. The next screen is
 * chosen from MainActivity.isLocal, which is read when sign-in completes.
 */
package com.velravex.imperium;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

public class AuthActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText ETemail, ETpassword ,ETNickname;
    private FirebaseAuth mAuth;
    /**
     * Static, so one Firestore instance is obtained when the class initializes and shared by every
     * instance of this activity.
     */
    static FirebaseFirestore main_database = FirebaseFirestore.getInstance();
    /**
     * Static so the signed-in user outlives this activity, which finishes right after a successful
     * sign-in.
     */
    public static FirebaseUser user;
    static String nickname;
    Button auth, reg;
    TypeWriter header;
    /**
     * This object is handed to StoryGame.hero when sign-in or registration succeeds.
     */
    public Character hero = new Character(null);

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        header = findViewById(R.id.auth_header);
        auth = findViewById(R.id.btn_sign_in);
        reg = findViewById(R.id.btn_registration);
        ETemail = findViewById(R.id.et_email);
        ETpassword = findViewById(R.id.et_password);
        ETNickname = findViewById(R.id.et_nickname);
        // The font is loaded from assets once and applied to the header, both buttons and all
        // three fields.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "PxPlus_IBM_BIOS.ttf");
        header.setTypeface(myFont);
        header.animateText("< Вход в терминал >");
        auth.setTypeface(myFont);
        reg.setTypeface(myFont);
        ETemail.setTypeface(myFont);
        ETpassword.setTypeface(myFont);
        ETNickname.setTypeface(myFont);
        // mAuth is set before the click listeners are attached, so no click can reach signin or
        // registration while it is still null.
        mAuth = FirebaseAuth.getInstance();
        auth.setOnClickListener(this);
        reg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //Нажатие на кнопку входа в игру
        if(v.getId() == R.id.btn_sign_in){
            // The header text set first is temporary: the async result replaces it when Firebase
            // answers, and empty fields replace it at once.
            header.animateText("<Сканирование запущено>");
            // An empty field gives "", which signin treats as missing data.
            signin(ETemail.getText().toString(), ETpassword.getText().toString());
        }
        //Нажатие на кнопку регистрации
        else if(v.getId() == R.id.btn_registration){
            header.animateText("<Загрузка протокола>");
            registration(ETemail.getText().toString(), ETpassword.getText().toString());
        }
    }

    //Вход в игру
    public void signin(String email, String password){
        // Only an exact empty string is rejected, so a field holding only spaces still goes to
        // Firebase.
        if(!email.equals("") && !password.equals("")) {
            // Passing the activity scopes the listener to it, and Firebase drops the listener when
            // the activity stops.
            mAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(this, task -> {
                //Вход успешен
                if (task.isSuccessful()) {
                    header.animateText("<Субъект идентифицирован>");
                    user = mAuth.getCurrentUser();
                    // The nickname is read when Firebase answers, not at click time, so edits made
                    // while waiting are kept.
                    nickname = ETNickname.getText().toString();
                    StoryGame.hero = hero;
                    System.out.println("isLocal is " + MainActivity.isLocal);
                    //Переходим на активность с выбором сервера
                    if (!MainActivity.isLocal) {
                        startActivity(new Intent(this, ServersListActivity.class));
                    } else{
                        startActivity(new Intent(this, LocalGameConnectActivity.class));
                    }
                    // Finishing removes this screen from the back stack, so Back does not return
                    // to the login form.
                    finish();
                    //Вход не выполнен
                } else {
                    header.animateText("<Ошибка нейросканирования>");
                }
            });
            //Ошибка при заполнении полей ввода
        }else{
            header.animateText("<NullPointerException: данные пусты>");
        }
    }

    public void registration(String email, String password){
        //Если поля не пусты
        if (!email.equals("") && !password.equals("")) {
            //Просим регистрировать пользователя на Firebase
            mAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(this, task -> {
                //Регистрация успешна
                if(task.isSuccessful()){
                    // These assignments are repeated by signin's own success branch, which is the
                    // part that opens the next screen.
                    user = mAuth.getCurrentUser();
                    nickname = ETNickname.getText().toString();
                    StoryGame.hero = hero;
                    header.animateText("<Протокол загружен>");
                    // Starts a second Firebase call with the same credentials; the header text set
                    // just above is replaced when that call completes.
                    signin(email, password);
                //Регистрация не удалась
                }else{
                    header.animateText("<Данные повреждены>");
                }
            });
        //Если поля пусты
        }else{
            header.animateText("<NullPointerException: данные пусты>");
        }
    }

}

package com.velravex.imperium;

/**
 * Holds the story scenes. Each scene method returns a Situation whose first argument repeats the
 * method's own name.
 */
public class Story {

    
    
// METRO SUCCESS
 private Situation scene_south_east_eden_mission_metro_win(){
 
     // This scene follows the fight in the metro. Its last line points at the third siphon, which
     // both of the following variants reveal.
     String txts[] = {
        "Ударив локтем по голове твари, вы выстреливаете в нее из винтовки",
        "Нейроморф, забрызгав собственной кровью стены, падает на пол ",
        "Теперь вы можете продолжать поиски. Оглядев стол, вы обнаруживаете стикер с паролем", 
        "Потрясающе! Снова подойдя к терминалу, вы вводите пароль и отключаете сифон",
        "Резкий приступ головной боли пронзает вас. Несколько теней, стоящие вокруг, кричат",
        "- Твои старания тщетны, пока работает третий сифон! "
        };
     
     // There is only one option, so this scene offers no branching choice.
     String opt[] = {
         " -+ 1 +- Продолжать миссию ", 
           };
 
 return new Situation("scene_south_east_eden_mission_metro_win", txts,opt,0,null,"south_east_eden",null, false);
 }

 
 /**
  * In this variant of the siphon reveal, the hero already knows the caller and recognizes him by
  * name on the call.
  */
 private Situation scene_south_east_eden_mission_third_var_1(){
 
 String txts[] = {
        "- Третий сифон... - В ваших глазах темнеет... - Третий сифон... Находится... [КООРДИНАТЫ УДАЛЕНЫ]",
        "Вы выдыхаете. Видение рассеивается... Теперь нужно сообщить Нёцаху о местоположении сифона",
        "Неожиданно вам звонят. Айзек?",
        "- Кхэм, здравствуй! Я полагаю, сифоны отключаешь ты? Так вот, если вдруг ты знаешь об оставшемся...",
        "- И если тебя интересует сотрудничество с Революцией... Ты мог бы нам очень помочь! От тебя лишь нужны координаты сифона",    
        "- Революция переходит в активную фазу, и теперь нам нужно оружие против нейроморфов...",
        "- Зная координаты, мы сможем использовать его, чтобы пробраться к ГЦБ. Там мы встретимся с тобой...",
        "Перед вами выбор. Согласившись отдать Айзеку информацию, вы вступите в ряды Революции. Если же нет - продолжите сотрудничать с Нёцахом"
    };

    // The label numbers follow array position. Keep this order identical in both variants so that
    // choices 1 and 2 mean the same in each.
    String opt[] = {
         " -+ 1 +- Нёцах ", 
         " -+ 2 +- Айзек "               
      };
     
     
    return new Situation("scene_south_east_eden_mission_third_var_1", txts,opt,0,null,"south_east_eden",null, false);
}


    /**
     * In this variant the caller is a stranger who introduces himself before making the same
     * offer.
     */
    private Situation scene_south_east_eden_mission_third_var_2(){

     // The hero's name is read each time this method runs, so the text always uses the current
     // name.
     String txts[] = {
        "- Третий сифон... - В ваших глазах темнеет... - Третий сифон... Находится... [КООРДИНАТЫ УДАЛЕНЫ]",
        "Вы выдыхаете. Видение рассеивается... Теперь нужно сообщить Нёцаху о местоположении сифона",
        "Неожиданно вам звонят. Голос незнаком вам...",
        "- Кхэм, здравствуй! Я полагаю, сифоны отключаешь ты? Так вот... а, ты меня не знаешь, верно?",
        "- Меня зовут Айзек, и я глава Министерства Образования. Извиняюсь за неожиданность, но у меня есть предложение к тебе!",
        "- Хе-хе, только между нами, ладно? Я собираю восстание вместе с еще одной значимой особой ",   
        "- Мы считаем, что этот лживый мир не приведет ни к чему хорошему, и только революция предотвратит надвигающуюся катастрофу...",
        "- А что насчет тебя... Ты стратегически важен, "+getHeroName()+". И своим вступлением ты внесешь огромный вклад в Революцию",
        "- И если тебя интересует сотрудничество... Ты мог бы нам очень помочь! От тебя лишь нужны координаты сифона",
        "- Революция переходит в активную фазу, и теперь нам нужно оружие против нейроморфов...",
        "- Зная координаты, мы сможем использовать его, чтобы пробраться к ГЦБ. Там мы встретимся с тобой...",
        "Перед вами выбор. Согласившись отдать Айзеку информацию, вы вступите в ряды Революции. Если же нет - продолжите сотрудничать с Нёцахом"
    };

    String opt[] = {
         " -+ 1 +- Нёцах ", 
         " -+ 2 +- Айзек "               
      };
     
     
    return new Situation("scene_south_east_eden_mission_third_var_2", txts,opt,0,null,"south_east_eden",null, false);
    }


}

package com.velravex.imperium;

// This file is an excerpt of a larger class. It holds a group of private factory
// methods that each build and return one Situation for the primary district scenes.
public class Story {

    private Situation primdistrict_square(){
        String[] des0 = {" Достаточно большая площадь с памятником главному министру Науки перед вами",
                " Стоящий в героической позе, медный гигант возвышается над рядом стоящими зданиями",
                " Возможно, для этого эти здания не многоэтажные ",
                " Мост идет с ниже расположенных районов до расположенного вдали Эпсилон-реактора "};
        // Each choice string carries its own visible number in the text. Nothing here derives it
        // from the array index, so reordering or adding options means renumbering the strings by
        // hand.
        String[] ch0 = {" -+ 1 +- К мосту ",
                " -+ 2 +- Вернуться "};
        // In every scene of this group the first argument repeats the factory's method name, so
        // keep the two in step when renaming a scene.
        return new Situation("primdistrict_square",des0,ch0,0,null,"clock",null, true, true);
    }
    private Situation primdistrict_higher_floor(){
        String[] des0 = {" Поднявшись по внущительных размеров лестнице, вы оказываетесь у склада",
                " Он принадлежит местной научно-исследовательской лаборатории ",
                " Повернувшись назад, вы замечаете площадь и медную статую на ней ",
                " Возможно, пора возвращаться "};
        String[] ch0 = {" -+ 1 +- Вернуться "};
        return new Situation("primdistrict_higher_floor",des0,ch0,0,null,"clock",null, true, true);
    }
    private Situation primdistrict_bridge(){
        String[] des0 = {" С моста открывается отличный вид на нижние районы города ",
                " Прим Дистрикт расположен выше остальных, здесь живут в основном работники реактора",
                " Спустившись вниз по мосту, можно попасть в остальные районы ",
                " Если же двинуться в противоположном направлении, дорона приведет к реактору "};
        String[] ch0 = {" -+ 1 +- К реактору ",
                " -+ 2 +- Вниз "
        };
        return new Situation("primdistrict_bridge",des0,ch0,0,null,"clock",null, true, true);
    }
    private Situation exit_fromdistrict(){
        String[] des0 = {" Женский и мужской голос по очереди слышатся из громкоговорителей на столбах ",
                " \" Да здравствует научное сообщество Пакта! Да здравствует министерство Науки! \" ",
                " \" Наука - наилучший путь для того, чтобы сделать человеческий дух героическим! \" ",
                " Ворота на территорию Реактора прямо перед вами ",
                " Пока есть время прогуляться, лучше сделать это "};
        String[] ch0 = {" -+ 1 +- На работу ",
                " -+ 2 +- На площадь "};
        return new Situation("exit_fromdistrict",des0,ch0,0,null,"clock",null, true, true);
    }

    /**
     * Unlike the scenes around it, this one passes "shield" rather than "clock" in the same
     * argument position.
     */
    private Situation end_of_district(){
        String[] des0 = {" Ворота к нижним районам сейчас закрыты ",
                " Просто так выйти не получится, нужно спросить разрешение у администрации ",
                " В прочем, для вас там нет ничего интересного " };
        String[] ch0 = {" -+ 1 +- На площадь "};
        return new Situation("end_of_district",des0,ch0,0,null,"shield",null, true,true);
    }

    private Situation existing_from_location(){
        String[] des0 = {" Вокруг прохожие спешат на свои работы, как и вы",
                "Вы проходите через ворота и по дороге начинаете идти к зданию ",
                "Вдруг кто-то окликает вас сзади. Вы не понимаете, кто это был, и старательно смотрите по сторонам"};
        String[] ch0 = {" -+ 1 +- Вглядеться в толпу "};
        // From here on the factories call the eight-argument Situation constructor ending in
        // false. The scenes above use the nine-argument form ending in true, true. Keep each scene
        // on the overload it uses now when editing.
        return new Situation("existing_from_location",des0,ch0,0,null,"clock", null,false);
    }

    private Situation scene_primdistrict_illusion(){
        String[] des0 = {"Что-то... не так...",
                "Ваш ваш разум мутнеет, а из толпы выплывает черное нечто ",
                "Вы инстинктивно уклоняетесь, пропуская щупальца твари мимо себя ",
                "Вам понадобилось некоторое время на осознание того, что видите галлюцинацию "};
        String[] ch0 = {" -+ 1 +- Преодолеть иллюзию "};
        return new Situation("scene_primdistrict_illusion",des0,ch0,0,null,"monster_ghost", null,false);
    }
    private Situation scene_primdistrict_before_police(){
        String[] des0 = {" Наконец вы приходите в себя, но оглядевшись, замечаете, что есть другая проблема",
                "Вы окружены несколькими стражами закона. Похоже, вы выглядите слишком подозрительно",
                "По вашей спине пробегает холод. Что это? Полицейские - хорошие ребята, так почему так страшно?",
                "Ну уж нет, вы не приблизитесь к ним... Где-то на подсознательном уровне вы чувствуете некую очень странную угрозу"};
        String[] ch0 = {" -+ 1 +- Бежать ",
                " -+ 1 +- Сражаться "};
        return new Situation("scene_primdistrict_before_police",des0,ch0,0,null,"shield",null,false);
    }
    private Situation primdistrict_scene_run(){
        // The trailing comma after the last string is legal in a Java array initializer, and the
        // array still holds four entries.
        String[] des0 = {" Недолго думая, вы разворачиваетесь и убегаете ",
                "Предупредив вас о своих намерениях, полицейские открывают по вам огонь. ",
                "Одна из пуль пролетает прямо у ваших ушей, когда вы забегаете за угол ",
                "Не останавливаясь, вы продолжаете побег, но вдруг подскальзываетесь и катитесь куда-то вниз ",
        };
        String[] ch0 = {" -+ 1 +- Встать "};
        // Every other factory here passes 0 as the fourth argument. Only this scene passes -40, so
        // changing it affects only the run outcome.
        return new Situation("primdistrict_scene_run",des0,ch0,-40,null,"shield", null,false);
    }

}

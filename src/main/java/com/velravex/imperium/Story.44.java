package com.velravex.imperium;

/*
  All the main story is being played in this class
*/

public class Story
{
    
    
    /*
      ============================================================
      Мелкие сцены, перемещающие по игре
      ============================================================
    */
    
    private Situation scene_order_hq_2()
    {
        // Every call builds a new Situation with new arrays; nothing here is cached or shared
        // between calls. The id string repeats the method name exactly, as it does in every scene
        // in this class, so rename both together. Each option label carries its number as literal
        // text, so reordering the array means renumbering the labels by hand.
        return new Situation
            (
             //id
                "scene_order_hq_2",
            
            //description
                new String[]
                {
                "Зайдя в главный зал, вы замечаете, как пара настенных турелей сканирует вас",
                " Вокруг ходят солдаты, из динамиков на стенах вместе с приказами слышится военная музыка",
                " Пахнет порохом и металлом. Атмосфера Министерства Порядка чувствуется даже в воздухе"
                },
            //dialog options
                new String[]
                {
                " -+ 1 +- Верхний этаж ",
                " -+ 2 +- 18 этаж "
                },
                0,

                null,
                
            //story arc name
                "outpost",

            //recollection info
                null,
            
            //show description before dialog choice
                true
            );
    }
    
    
    /**
     * It has two options, like the main hall scene. The label numbers 1 and 2 follow the positions
     * of the labels in the array.
     */
    private Situation scene_order_hq_highest_floor()
    {
        return new Situation
            (
             //id
                "scene_order_hq_highest_floor",
            
            //description
                new String[]
                {
                "На грузовом лифте вы поднимаетесь на верхний, 24-ый этаж",
                " Здесь находится всего несколько комнат, одна из которых - кабинет для выдачи заданий, а другая - личный кабинет Нёцаха",
                " Предназначение пары других вам не известно"
                },
            //dialog options
                new String[]
                {
                " -+ 1 +- Получить задание ",
                " -+ 2 +- В кабинет Нёцаха "
                },
                0,

                null,
                
            //story arc name
                "outpost",

            //recollection info
                null,
            
            //show description before dialog choice
                true
            );
    }
    
    
    /**
     * There is only one numbered option, so this scene gives the player a single choice.
     */
    private Situation scene_order_hq_highest_floor_quest_giving_start()
    {
        return new Situation
            (
             //id
                "scene_order_hq_highest_floor_quest_giving_start",
            
            //description
                new String[]
                {
                "Вы стучитесь в кабинет. Услышав разрешение входить, вы делаете это и садитесь за кресло",
                " Секретарша в военном костюме строго смотрит на вас, а затем, выдохнув, кладет перед вами бланк заданий",
                " Вы смотрите на него"
                },
            //dialog options
                new String[]
                {
                " -+ 1 +- Просмотреть задания "
                },
                0,
                null,
                
            //story arc name
                "outpost",

            //recollection info
                null,
            
            //show description before dialog choice
                true
            );
    }
    
    
    /**
     * This floor offers a single option, while the highest floor also lists Нёцах's office as a
     * second choice.
     */
    private Situation scene_order_hq_18_floor()
    {
        return new Situation
            (
             //id
                "scene_order_hq_18_floor",
            
            //description
                new String[]
                {
                "На грузовом лифте вы поднимаетесь на 18-ый этаж",
                " Пройдя по коридору со множеством дверей вы попадаете к кабинету для выдачи ",
                " Предназначение пары других вам не известно"
                },
            //dialog options
                new String[]
                {
                " -+ 1 +- Получить задание "
                },
                0,
                null,
                
            //story arc name
                "outpost",

            //recollection info
                null,
            
            //show description before dialog choice
                true
            );
    }
    
    
    /**
     * The description and the single option are word for word the same as in the highest-floor
     * quest-giving start scene. Only the id differs, so a change to this text is not shared and
     * has to be made in both places.
     */
    private Situation scene_order_hq_18_floor_quest_giving_start()
    {
        return new Situation
            (
             //id
                "scene_order_hq_18_floor_quest_giving_start",
            
            //description
                new String[]
                {
                "Вы стучитесь в кабинет. Услышав разрешение входить, вы делаете это и садитесь за кресло",
                " Секретарша в военном костюме строго смотрит на вас, а затем, выдохнув, кладет перед вами бланк заданий",
                " Вы смотрите на него"
                },
            //dialog options
                new String[]
                {
                " -+ 1 +- Просмотреть задания "
                },
                0,
                null,
                
            //story arc name
                "outpost",

            //recollection info
                null,
            
            //show description before dialog choice
                true
            );
    }
    
    
    /**
     * This quest offer passes false as the last argument, unlike the hall and floor scenes, which
     * pass true. The other quest offers below do the same. Its two options, "Согласиться" and
     * "Далее", are repeated in each offer, so a change to them has to be made in all four.
     */
    private Situation scene_order_hq_18_floor_quest_giving_smugglers()
    {
        return new Situation
            (
             //id
                "scene_order_hq_18_floor_quest_giving_smugglers",
            
            //description
                new String[]
                {
                "\"Контрабандисты\"",
                " Вам необходимо отправиться в Центральный Эдем и и нейтрализовать организацию, поставляющую оружие Революции",
                " Сложность задания: низкая, требования к заданию: плазменная батарейка "
                },
             //dialog options
                new String[]
                {
                " -+ 1 +- Согласиться ",
                " -+ 2 +- Далее "
                },
                0,
                null,
                
            //story arc name
                "outpost",

            //recollection info
                null,
            
            //show description before dialog choice
                false
            );
    }
    
    
    /**
     * This is the same layout as the 18th-floor smugglers offer: a quoted title line first, then
     * the task, then a difficulty-and-requirements line. Only the text and the id differ.
     */
    private Situation scene_order_hq_highest_floor_quest_giving_sigil_documents()
    {
        return new Situation
            (
             //id
                "scene_order_hq_highest_floor_quest_giving_sigil_documents",
            
            //description
                new String[]
                {
                "\"Документы Сиджила\"",
                " Вам необходимо отправиться в Юго-восточный Эдем и найти в лаборатории некоторые документы, потерянные Сиджилом",
                " Сложность задания: низкая, требования к заданию: знание паролей "
                },
             //dialog options
                new String[]
                {
                " -+ 1 +- Согласиться ",
                " -+ 2 +- Далее "
                },
                0,
                null,
                
            //story arc name
                "outpost",

            //recollection info
                null,
            
            //show description before dialog choice
                false
            );
    }
    
    /**
     * The quoted title is kept exactly as the agent's name is written elsewhere in the
     * description, with its inner capital and dots.
     */
    private Situation scene_order_hq_highest_floor_quest_giving_gabriel()
    {
        return new Situation
            (
             //id
                "scene_order_hq_highest_floor_quest_giving_gabriel",
            
            //description
                new String[]
                {
                "\"Г.А.Б.Р.И.Э.Ль\"",
                " У троих лидеров Пакта, Сиджила, Нёцаха и Ход, существуют боевые роботы-стражи, называемые ангелами",
                " Страж Сиджила, Г.А.Б.Р.И.Э.Ль, составляет большую проблему для ведения сражений с нейроморфами. Необходимо устранить его",
                " Коды от Г.А.Б.Р.И.Э.Ля могут храниться в офисе в Юго-восточном Эдеме, однако он серьезно их охраняет",
                " Сложность задания: средняя, требования к заданию: неизвестно "
                },
             //dialog options
                new String[]
                {
                " -+ 1 +- Согласиться ",
                " -+ 2 +- Далее "
                },
                0,
                null,
                
            //story arc name
                "outpost",

            //recollection info
                null,
            
            //show description before dialog choice
                false
            );
    }
    
    /**
     * This offer has five description lines, like the Г.А.Б.Р.И.Э.Ль offer, where the other two
     * quest offers have three. Lines after the first start with a space here too.
     */
    private Situation scene_order_hq_18_floor_quest_giving_union()
    {
        return new Situation
            (
             //id
                "scene_order_hq_18_floor_quest_giving_union",
            
            //description
                new String[]
                {
                "\"Шанс на союзничество?\"",
                " Ход, верховный министр Экономики, оказалась одним из двух лидеров Революции",
                " Нёцах не терпит предательств, однако угроза со стороны Сиджила, похоже, заставила его образумиться",
                " Или нет? Как бы то ни было, с Ход трудно связаться, поэтому проберитесь в переговорный пункт в Центральном Эдеме и наладьте контакт оттуда",
                " Сложность задания: средняя, требования к заданию: дипломатия "
                },
             //dialog options
                new String[]
                {
                " -+ 1 +- Согласиться ",
                " -+ 2 +- Далее "
                },
                0,
                null,
                
            //story arc name
                "outpost",

            //recollection info
                null,
            
            //show description before dialog choice
                false
            );
    }
}

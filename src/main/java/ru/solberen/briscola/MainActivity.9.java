package ru.solberen.briscola;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.CARDS;

public class MainActivity extends Activity {

    /**
     * Card arrays in this view are 1-based; slot 0 is never read or written.
     */
    public class GraphicsView extends View {

        private Paint paint;

        /** Верхняя граница перебора достоинств при сортировке руки */
        byte MaxDostE = 13;
        /** Количество карт в руке */
        byte MaxCardsHand = 4; // для брисколы.

        class TCards1{
            /** Карты */
            public String[] CaI;
            /** Достоинства */
            public byte[] CaJ;
            /** Очки */
            public byte[] CaK;
            /** Количество карт */
            public byte KolC;
        };

        /** Границы прорисовки по игрокам: слева, сверху, справа */
        int[ ] Ka, Kb, Kc;
        /**
         * Card width in pixels; the spacing step is WCard + 3.
         */
        int WCard;
        /** Массив имён карт */
        String[] d;	
        /** Достоинства карт */
        byte[] e;	
        /** Очки карт */
        byte[] q;	

        /**
         * Fills d, e and q at 1..40 with a shuffled 40-card deck.
         */
        void b1()
            //+ Имитация перетасовки
            {
                final int MMaxD = 81;
                final int SkolkoC = 40;

                int[] a, b;
                a = new int[MMaxD];
                b = new int[MMaxD];
                for (int m=1; m<= SkolkoC; m++)
                    {
                        a[m] = 0;
                    }

                // Берём случайное число, если его не было среди 40 предыдущих
                int n = SkolkoC+1;
                // Rejection sampling keeps a candidate only if it differs from the 40 slots before
                // it. For n = 41..80 that window holds the zero prefix plus every value already
                // accepted. Draws are 1..40, so the zeros never match, and b[41..80] ends up a
                // permutation of 1..40. The last free value takes about 40 draws on average.
                loop0: while (true){
                    // Math.random() lies in [0,1), so the cast yields integers 1..40 inclusive.
                    a[n] = (int) ((Math.random())*SkolkoC+1);
                    // The non-short-circuit | evaluates all 40 comparisons; the outcome is the
                    // same as with ||.
                    if ((a[n] == a[n - 1])
                            | (a[n] == a[n - 2])
                            | (a[n] == a[n - 3])
                            | (a[n] == a[n - 4])
                            | (a[n] == a[n - 5])
                            | (a[n] == a[n - 6])
                            | (a[n] == a[n - 7])
                            | (a[n] == a[n - 8])
                            | (a[n] == a[n - 9])
                            | (a[n] == a[n - 10])
                            | (a[n] == a[n - 11])
                            | (a[n] == a[n - 12])
                            | (a[n] == a[n - 13])
                            | (a[n] == a[n - 14])
                            | (a[n] == a[n - 15])
                            | (a[n] == a[n - 16])
                            | (a[n] == a[n - 17])
                            | (a[n] == a[n - 18])
                            | (a[n] == a[n - 19])
                            | (a[n] == a[n - 20])
                            | (a[n] == a[n - 21])
                            | (a[n] == a[n - 22])
                            | (a[n] == a[n - 23])
                            | (a[n] == a[n - 24])
                            | (a[n] == a[n - 25])
                            | (a[n] == a[n - 26])
                            | (a[n] == a[n - 27])
                            | (a[n] == a[n - 28])
                            | (a[n] == a[n - 29])
                            | (a[n] == a[n - 30])
                            | (a[n] == a[n - 31])
                            | (a[n] == a[n - 32])
                            | (a[n] == a[n - 33])
                            | (a[n] == a[n - 34])
                            | (a[n] == a[n - 35])
                            | (a[n] == a[n - 36])
                            | (a[n] == a[n - 37])
                            | (a[n] == a[n - 38])
                            | (a[n] == a[n - 39])
                            | (a[n] == a[n - 40])
                       ) continue;

                    b[n] = a[n];
                    n++;
                    // Stops once b[80] is set; MMaxD = 81 keeps index 80 inside both arrays.
                    if (n > (MMaxD - 1)) break loop0;
                }


                for (int m=1; m<= SkolkoC; m++)
                    {
                        // Copies the permutation into 1-based a[1..40].
                        a[m] = b[m+SkolkoC];
                    }


                //+ 40 карт
                for (int n1=1; n1<= SkolkoC; n1++)
                    {
                        // Each code gives a two-character name (rank, then the suit letter that
                        // substring(1,2) reads elsewhere), a rank 1..10 in e and points in q.
                        // Points add up to 4 × (2+3+4+10+11) = 120. d, e and q need at least 41
                        // elements; index 0 is never written.
                        if (a[n1] == 1){ d[n1]="2ч"; e[n1]=1; q[n1]=0;}
                        if (a[n1] == 2){ d[n1]="2б"; e[n1]=1; q[n1]=0;}
                        if (a[n1] == 3){ d[n1]="2к"; e[n1]=1; q[n1]=0;}
                        if (a[n1] == 4){ d[n1]="2п"; e[n1]=1; q[n1]=0;}
                        if (a[n1] == 5){ d[n1]="4ч"; e[n1]=2; q[n1]=0;}
                        if (a[n1] == 6){ d[n1]="4б"; e[n1]=2; q[n1]=0;}
                        if (a[n1] == 7){ d[n1]="4к"; e[n1]=2; q[n1]=0;}
                        if (a[n1] == 8){ d[n1]="4п"; e[n1]=2; q[n1]=0;}
                        if (a[n1] == 9){ d[n1]="5ч"; e[n1]=3; q[n1]=0; }
                        if (a[n1] == 10){ d[n1]="5б"; e[n1]=3; q[n1]=0; }
                        if (a[n1] == 11){ d[n1]="5к"; e[n1]=3; q[n1]=0; }
                        if (a[n1] == 12){ d[n1]="5п"; e[n1]=3; q[n1]=0; }
                        if (a[n1] == 13){ d[n1]="6ч"; e[n1]=4; q[n1]=0; }
                        if (a[n1] == 14){ d[n1]="6б"; e[n1]=4; q[n1]=0; }
                        if (a[n1] == 15){ d[n1]="6к"; e[n1]=4; q[n1]=0; }
                        if (a[n1] == 16){ d[n1]="6п"; e[n1]=4; q[n1]=0; }
                        if (a[n1] == 17){ d[n1]="7ч"; e[n1]=5; q[n1]=0; }
                        if (a[n1] == 18){ d[n1]="7б"; e[n1]=5; q[n1]=0; }
                        if (a[n1] == 19){ d[n1]="7к"; e[n1]=5; q[n1]=0; }
                        if (a[n1] == 20){ d[n1]="7п"; e[n1]=5; q[n1]=0; }
                        if (a[n1] == 21){ d[n1]="Вч"; e[n1]=6; q[n1]=2; }
                        if (a[n1] == 22){ d[n1]="Вб"; e[n1]=6; q[n1]=2; }
                        if (a[n1] == 23){ d[n1]="Вк"; e[n1]=6; q[n1]=2; }
                        if (a[n1] == 24){ d[n1]="Вп"; e[n1]=6; q[n1]=2; }
                        if (a[n1] == 25){ d[n1]="Дч"; e[n1]=7; q[n1]=3; }
                        if (a[n1] == 26){ d[n1]="Дб"; e[n1]=7; q[n1]=3; }
                        if (a[n1] == 27){ d[n1]="Дк"; e[n1]=7; q[n1]=3; }
                        if (a[n1] == 28){ d[n1]="Дп"; e[n1]=7; q[n1]=3; }
                        if (a[n1] == 29){ d[n1]="Кч"; e[n1]=8; q[n1]=4; }
                        if (a[n1] == 30){ d[n1]="Кб"; e[n1]=8; q[n1]=4; }
                        if (a[n1] == 31){ d[n1]="Кк"; e[n1]=8; q[n1]=4; }
                        if (a[n1] == 32){ d[n1]="Кп"; e[n1]=8; q[n1]=4; }
                        if (a[n1] == 33){ d[n1]="3ч"; e[n1]=9; q[n1]=10; }
                        if (a[n1] == 34){ d[n1]="3б"; e[n1]=9; q[n1]=10; }
                        if (a[n1] == 35){ d[n1]="3к"; e[n1]=9; q[n1]=10; }
                        if (a[n1] == 36){ d[n1]="3п"; e[n1]=9; q[n1]=10; }
                        if (a[n1] == 37){ d[n1]="Тч"; e[n1]=10; q[n1]=11; }
                        if (a[n1] == 38){ d[n1]="Тб"; e[n1]=10; q[n1]=11; }
                        if (a[n1] == 39){ d[n1]="Тк"; e[n1]=10; q[n1]=11; }
                        if (a[n1] == 40){ d[n1]="Тп"; e[n1]=10; q[n1]=11; }
                    }
            }

        //---------Возвращает отсортированную руку
        /** Отсортированная рука. Принимает карты, их достоинства, очки,
         * способ сортировки и код козырной масти. */
        public TCards1 Porydok
                (/** Карты */
                 String[] CardsPl,
                 /*** @param DostPl Соответствующие им достоинства*/
                 byte[] DostPl,
                 /*** @param DostPlq Соответствующие им очки*/
                 byte[] DostPlq,
                 /*** @param Kak 1 - По мастям, козыри в конце. 2 - По цветам. 3 - Для мест. 4 - Для надиж.*/
                 byte Chi, byte Kak,
                 /*** @param LKoz Код козырной масти*/
                 String LKoz)

        {
            // Result arrays are 1-based with 37 slots, so MaxCardsHand must stay at 36 or below.
            TCards1 Cards1=new TCards1();
            Cards1.CaI = new String[37];
            Cards1.CaJ = new byte[37];
            Cards1.CaK = new byte[37];
            Cards1.KolC=0;

            //* Локальные переменные
            String[] d_hlp = new String[65];
            byte[] e_hlp = new byte[65];
            byte[] q_hlp = new byte[65];

            //- Попытка сортировки МАСТЬ
            if (Kak == 1)
                {
                    int mm1,mm2,mm3; 
                    mm3=1;
                    // Non-trump cards come out by rank ascending; equal ranks keep hand order
                    // regardless of suit. Trumps follow in the next loop. With trump "п", the hand
                    // 5к(3), Тп(10), 2ч(1) becomes 2ч, 5к, Тп.
                    for (mm2=1; mm2<=MaxDostE; mm2++)
                        {
                            // Кроме козыря

                            for (mm1=1; mm1<=MaxCardsHand;mm1++)
                                {
                                    // Every CardsPl[1..MaxCardsHand] must be non-null and at least
                                    // two characters long, or substring throws. Empty slots "##"
                                    // carry rank 99, above MaxDostE, so no rank pass picks them
                                    // up. Any card ranked outside 1..MaxDostE is likewise dropped
                                    // without notice.
                                    if (
                                        (!CardsPl[mm1].substring(1,2).equals (LKoz))
                                        & (DostPl[mm1] == mm2)
                                        )
                                        {
                                            d_hlp[mm3] = CardsPl[mm1];
                                            e_hlp[mm3] = DostPl[mm1];
                                            q_hlp[mm3] = DostPlq[mm1];
                                            mm3++;
                                        }
                                }			
                        }



                    // Козырь

                    for (mm2=1; mm2<=MaxDostE; mm2++)
                        {
                            // Козырь

                            for (mm1=1; mm1<=MaxCardsHand;mm1++)
                                {
                                    if (
                                        (CardsPl[mm1].substring(1,2).equals (LKoz))
                                        & (DostPl[mm1] == mm2)
                                        )
                                        {
                                            d_hlp[mm3] = CardsPl[mm1];
                                            e_hlp[mm3] = DostPl[mm1];
                                            q_hlp[mm3] = DostPlq[mm1];
                                            mm3++;
                                        }
                                }			
                        }



                    // Заполняем пустоты
                    for (mm1=mm3; mm1<=MaxCardsHand;mm1++)
                        {
                            // This padding sets points to 0, while modes 2–4 pad with 99, so CaK
                            // of empty slots differs by mode.
                            d_hlp[mm1] = "##";	
                            e_hlp[mm1] = 99;	
                            q_hlp[mm1] = 0;
                        }

                    // Возвращаем
                    for (mm1=1; mm1<=MaxCardsHand;mm1++)
                        {
                            Cards1.CaI[mm1]  = d_hlp[mm1];
                            Cards1.CaJ[mm1] = e_hlp[mm1];
                            Cards1.CaK[mm1]  = q_hlp[mm1];
                        }

                    //* Количество
                    mm3=0; // флажок
                    // The count is the position of the first "##" minus one, or the full hand when
                    // no padding was written.
                    for (mm1=1; mm1<=MaxCardsHand;mm1++){ if (Cards1.CaI[mm1].equals ("##")){ Cards1.KolC=(byte) (mm1-1); mm3=1; break; }}
                    if (mm3 == 0) Cards1.KolC=MaxCardsHand;
                }




            //- Цвет
            String maa="";
            byte n_n=0;
            if (Kak == 2)
                {
                    // Порядок мастей в зависимости от козыря

                    maa = "чкбп";
                    // The trump suit goes last. "#" and any unlisted value keep "чкбп". Cards
                    // whose suit letter is not in maa are dropped and not counted.
                    if (LKoz.equals ("#")) maa = "чкбп";
                    if (LKoz.equals ("п")) maa = "чкбп";
                    if (LKoz.equals ("к")) maa = "чпбк";
                    if (LKoz.equals ("б")) maa = "кчпб";
                    if (LKoz.equals ("ч")) maa = "кбпч";

                    // Алгоритм

                    n_n=1;
                    for (int mm3=1; mm3<=4; mm3++)                // По мастям
                        {
                            for (int mm2=1; mm2<=MaxDostE; mm2++)    // По достоинствам
                                {
                                    for (int mm1=1; mm1<=MaxCardsHand;mm1++)                // По картам
                                        {
                                            if (
                                                (CardsPl[mm1].substring(1,2).equals (maa.substring (mm3 - 1, mm3)))
                                                & (DostPl[mm1] == mm2)
                                                )
                                                {
                                                    d_hlp[n_n] = CardsPl[mm1];
                                                    e_hlp[n_n] = DostPl[mm1];
                                                    q_hlp[n_n] = DostPlq[mm1];
                                                    // Modes 2–4 overwrite each placed card in the
                                                    // caller's arrays with "##"/99/99. After the call
                                                    // CardsPl, DostPl and DostPlq no longer hold the
                                                    // hand. Mode 1 leaves them untouched.
                                                    CardsPl[mm1]="##"; DostPl[mm1]=99; DostPlq[mm1]=99;
                                                    n_n++;
                                                }
                                        }			
                                }
                        }

                    // KolC counts only the cards actually placed.
                    Cards1.KolC=(byte) (n_n-1);
                    for (int mm3=1; mm3<=(n_n-1);mm3++)                // по всем
                        {
                            Cards1.CaI[mm3]=d_hlp[mm3];
                            Cards1.CaJ[mm3]=e_hlp[mm3];
                            Cards1.CaK[mm3]=q_hlp[mm3];
                        }
                    for (int mm3=n_n; mm3<=MaxCardsHand;mm3++)                // До конца. НЕ ЗАБЫВАЕМ
                        {
                            Cards1.CaI[mm3]="##";
                            Cards1.CaJ[mm3]=99;
                            Cards1.CaK[mm3]=99;
                        }
                }


            //- для мест
            if (Kak == 3)
                {
                    // Suit order here is fixed and ignores LKoz.
                    maa = "кчпб";
                    n_n=1;
                    for (int mm3=1; mm3<=4; mm3++)                // По мастям
                        {
                            for (int mm2=1; mm2<=MaxDostE; mm2++)    // По достоинствам
                                {
                                    for (int mm1=1; mm1<=MaxCardsHand;mm1++)                // По картам
                                        {
                                            if (
                                                (CardsPl[mm1].substring(1,2).equals (maa.substring (mm3 - 1, mm3)))
                                                & (DostPl[mm1] == mm2)
                                                )
                                                {
                                                    d_hlp[n_n] = CardsPl[mm1];
                                                    e_hlp[n_n] = DostPl[mm1];
                                                    q_hlp[n_n] = DostPlq[mm1];
                                                    CardsPl[mm1]="##"; DostPl[mm1]=99; DostPlq[mm1]=99;
                                                    n_n++;
                                                }
                                        }			
                                }
                        }

                    // Карту 6к в конец

                    for (int m1=1; m1<=MaxCardsHand; m1++)                // По картам
                        {
                            if (CardsPl[m1].equals ("6к"))
                                {
                                    d_hlp[n_n] = CardsPl[m1];
                                    e_hlp[n_n] = DostPl[m1];
                                    q_hlp[n_n] = DostPlq[m1];
                                    CardsPl[m1]="##"; DostPl[m1]=99; DostPlq[m1]=99;
                                    n_n++;
                                }
                        }



                    Cards1.KolC=(byte) (n_n-1);
                    for (int m3=1; m3<=(n_n-1);m3++)                // по всем
                        {
                            Cards1.CaI[m3]=d_hlp[m3];
                            Cards1.CaJ[m3]=e_hlp[m3];
                            Cards1.CaK[m3]=q_hlp[m3];
                        }
                    for (int m3=n_n; m3<=MaxCardsHand;m3++)                // До конца. НЕ ЗАБЫВАЕМ
                        {
                            Cards1.CaI[m3]="##";
                            Cards1.CaJ[m3]=99;
                            Cards1.CaK[m3]=99;
                        }
                }


            //- Для надиж
            if (Kak == 4)
                {
                    // Suit order here is fixed and ignores LKoz.
                    maa = "кбпч";
                    n_n=1;
                    for (int mm3=1; mm3<=4; mm3++)                // По мастям
                        {
                            for (int mm2=1; mm2<=MaxDostE; mm2++)    // По достоинствам
                                {
                                    for (int mm1=1; mm1<=MaxCardsHand;mm1++)                // По картам
                                        {
                                            if (
                                                (CardsPl[mm1].substring(1,2).equals (maa.substring (mm3 - 1, mm3)))
                                                & (DostPl[mm1] == mm2)
                                                )
                                                {
                                                    d_hlp[n_n] = CardsPl[mm1];
                                                    e_hlp[n_n] = DostPl[mm1];
                                                    q_hlp[n_n] = DostPlq[mm1];
                                                    CardsPl[mm1]="##"; DostPl[mm1]=99; DostPlq[mm1]=99;
                                                    n_n++;
                                                }
                                        }			
                                }
                        }

                    Cards1.KolC=(byte) (n_n-1);
                    for (int mm3=1; mm3<=(n_n-1);mm3++)                // по всем
                        {
                            Cards1.CaI[mm3]=d_hlp[mm3];
                            Cards1.CaJ[mm3]=e_hlp[mm3];
                            Cards1.CaK[mm3]=q_hlp[mm3];
                        }
                    for (int mm3=n_n; mm3<=MaxCardsHand;mm3++)                // До конца. НЕ ЗАБЫВАЕМ
                        {
                            Cards1.CaI[mm3]="##";
                            Cards1.CaJ[mm3]=99;
                            Cards1.CaK[mm3]=99;
                        }

                }







            // A Kak outside 1..4 returns KolC = 0 with every slot null.
            return Cards1;
        }


        //-+++++++++++ ... Расчитываем нужные X для отображения.
        /*** Вычисляет X-координаты карт для DrawCards.*/
        public int[] DrawCardsHelp(int Left1, int Left2, int Up1, byte Kolich){
            // Positions are 1-based; slot 0 and every slot past Kolich stay 0.
            int[] LKoIm=new int[37];
            for (int i=1;i<= 36;i++){
                LKoIm[i]=0;// не известны пока.
            }
            // With no cards, all positions stay 0.
            if (Kolich!=0){
                /// Рисуется полоса с центром в Cen
                int Cen = Left1 + (Left2 - Left1) / 2;
                int Len = Left2 - Left1;
                /// X - шаг между картами
                int X = WCard + 3; // 3 пикселя зазора между картами.
                /// Если они влезают
                if ((Left2 - Left1) / Kolich >= X) {
                    for (int i = 1; i <= Kolich; i++){
                        // X / 2 is truncated before multiplying. In the example above, Cen = 200
                        // and 36 × 4 = 144, giving x = 56, 129, 202, 275.
                        LKoIm[i]= Cen - X / 2 * Kolich + (i-1) * X;
                    }
                } else {
                    /// В противном случае их следует сжать, положив внахлёст.
                    int Khvost = X - Len / Kolich;
                    /// Определяем шаг.
                    double Shag1 = Len / Kolich - Khvost / (Kolich - 1);
                    // Shag1 is computed in int arithmetic, so rounding changes nothing. Example:
                    // Len = 200, Kolich = 4, X = 73. Then Khvost = 73 − 50 = 23 and step = 50 − 23
                    // / 3 = 43. The cards sit at 0, 43, 86, 129, and the last ends at 199 with
                    // WCard = 70.
                    int Shag2 = (int) Math.round(Shag1);
                    for (int I = 1; I <= Kolich; I++){
                        LKoIm[I] = (I - 1) * Shag2 + Left1;
                    }
                }
            }
            return LKoIm;
        }

        //-+++++++++++  Рисуем карты игрока
        /**
         * Рисует карты игрока в BMIn.
         * Wh - номер игрока.
         * Open - Открыто или нет. Test - чтобы проверить.
         * KolC - Количество карт. Возвращает BMIn с нарисованными картами.
         */
        public Bitmap DrawCards(
            Bitmap BMIn,
            String[] CardsI,
            boolean Open, 
            boolean Test,
            /*** Wh - номер игрока. */
            int Wh,
            byte KolC
            ){

            // Сначала определяем координаты по X, куда рисовать.
            int[] LKoIm=DrawCardsHelp(Ka[Wh], Kc[Wh], Kb[Wh], KolC);

            // А теперь просто прорисовываем карты на столе.
            if (Test | Open) {
                // Test forces faces even for a closed hand. Ka and Kc give the horizontal span for
                // player Wh, and Kb gives the y of all their cards.
                for (int i = 1; i <= KolC; i++){
                    // Each call's returned bitmap replaces BMIn before the next card, so callers
                    // must use the value returned. CardsI needs entries 1..KolC.
                    BMIn=CARDS.Card_W(BMIn, CardsI[i],LKoIm[i], Kb[Wh]);
                }
            } else {// Рисуем все обратной стороной.
                for (int i = 1; i <= KolC; i++){
                    BMIn=CARDS.Card_B(BMIn, LKoIm[i], Kb[Wh]);
                }
            }
            return BMIn;
        }

        //----
        /**
         * Пишет текст S в битмап BMap и возвращает его.
         * size - в пикселях.
         * Kak: 1 - по центру, 2 - слева, 3 - справа (y - верх текста);
         * 4 - по центру, 5 - слева, 6 - справа (y - базовая линия).
         */
        public Bitmap MyWrite(
            Bitmap BMap,
            String S, 
            /*** size - в пикселях.*/
            int Size,
            int MyColor,
            int x1,
            int x2,
            int y,
            byte Kak
            ){

            // A Canvas can only wrap a mutable bitmap; an immutable one makes the constructor
            // throw IllegalStateException.
            Canvas dummy = new Canvas (BMap);

            // Replaces the shared paint field on every call.
            paint = new Paint();
            paint.setAntiAlias(true);
            Typeface tf=Typeface.defaultFromStyle(Typeface.BOLD);
            paint.setTypeface(tf);
            paint.setTextSize (Size);
            paint.setColor (MyColor);

            Rect bounds= new Rect(0,0,0,0);
            // Only the width and height of bounds are used. In modes 1–3 the baseline is y + text
            // height, so the top of text without descenders lands near y. Centering example: x1 =
            // 0, x2 = 200, width 50 gives x = 75.
            paint.getTextBounds(S,0,S.length(), bounds);

            // Выравнивание.
            if (Kak == 1) dummy.drawText 
                (
                 S, (x2-x1-bounds.width ())/2+x1,
                 bounds.height () + y, paint);
            if (Kak == 2) dummy.drawText 
                (
                 S, x1,
                 bounds.height () + y, paint);
            if (Kak == 3) dummy.drawText 
                (
                 S, x2-bounds.width (),
                 bounds.height () + y, paint);


            // Modes 4–6 pass y straight through as the baseline.
            if (Kak == 4) dummy.drawText 
                (
                 S, (x2-x1-bounds.width ())/2+x1,
                 y, paint);

            if (Kak == 5) dummy.drawText 
                (
                 S, x1,
                 y, paint);
            if (Kak == 6) dummy.drawText
                (
                 S, x2-bounds.width (),
                 y, paint);

            // A Kak outside 1..6 draws nothing and returns the bitmap unchanged.
            return BMap;
        }
    }

}

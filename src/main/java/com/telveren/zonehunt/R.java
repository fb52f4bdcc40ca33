package com.telveren.zonehunt;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black = 2131034145;
        public static final int ic_launcher_background = 2131034222;
        public static final int purple_200 = 2131034318;
        public static final int purple_500 = 2131034319;
        public static final int purple_700 = 2131034320;
        public static final int teal_200 = 2131034334;
        public static final int teal_700 = 2131034335;
        public static final int white = 2131034340;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 2131099730;
        public static final int activity_vertical_margin = 2131099731;
        public static final int fab_margin = 2131099797;
    }

    public static final class drawable {
        private drawable() {}

        public static final int add_icon_background = 2131165269;
        public static final int background = 2131165272;
        public static final int blackbutton_border = 2131165273;
        public static final int blackbutton_border2 = 2131165274;
        public static final int blakkman = 2131165275;
        public static final int blue = 2131165276;
        public static final int brown = 2131165277;
        public static final int button_border = 2131165286;
        public static final int chevronleft = 2131165287;
        public static final int chevronright = 2131165288;
        public static final int coin_background = 2131165289;
        public static final int continuewgooglebutton = 2131165309;
        public static final int cyan = 2131165310;
        public static final int green = 2131165318;
        public static final int greenbutton_border = 2131165319;
        public static final int grey = 2131165320;
        public static final int idonevenkno = 2131165327;
        public static final int image = 2131165328;
        public static final int image1 = 2131165329;
        public static final int image2 = 2131165330;
        public static final int image3 = 2131165331;
        public static final int image4 = 2131165332;
        public static final int image5 = 2131165333;
        public static final int image6 = 2131165334;
        public static final int logo = 2131165335;
        public static final int mint = 2131165346;
        public static final int olive = 2131165370;
        public static final int orange = 2131165371;
        public static final int out = 2131165372;
        public static final int pink = 2131165373;
        public static final int plus_icon = 2131165374;
        public static final int popo = 2131165375;
        public static final int purple = 2131165376;
        public static final int red = 2131165377;
        public static final int softpink = 2131165378;
        public static final int transparent_background = 2131165382;
        public static final int white = 2131165383;
        public static final int yellow = 2131165384;
        public static final int zhcoin = 2131165385;
        public static final int zonebattleimage = 2131165386;
    }

    public static final class font {
        private font() {}

        public static final int fffforward = 2131230720;
        public static final int pixelgosub = 2131230721;
    }

    public static final class id {
        private id() {}

        public static final int FirstFragment = 2131296261;
        public static final int Menu = 2131296263;
        public static final int SecondFragment = 2131296270;
        public static final int action_FirstFragment_to_SecondFragment = 2131296307;
        public static final int action_SecondFragment_to_FirstFragment = 2131296308;
        public static final int add_icon = 2131296329;
        public static final int applySettingsButton = 2131296339;
        public static final int bigPack = 2131296351;
        public static final int bigPackCoinAmount = 2131296352;
        public static final int bigPackCoinImage = 2131296353;
        public static final int bigPackPrice = 2131296354;
        public static final int bigPackTitle = 2131296355;
        public static final int buttonDismiss = 2131296364;
        public static final int buyButton = 2131296366;
        public static final int circleInfoText = 2131296382;
        public static final int circleRadiusInput = 2131296383;
        public static final int coin_image = 2131296389;
        public static final int coin_label = 2131296390;
        public static final int coin_layout = 2131296391;
        public static final int container = 2131296394;
        public static final int delete = 2131296410;
        public static final int dissmissButton = 2131296425;
        public static final int email = 2131296438;
        public static final int exposeButton = 2131296446;
        public static final int firstTimeHint = 2131296452;
        public static final int forgotbutton = 2131296458;
        public static final int gameSettingsButton = 2131296460;
        public static final int gmailInput = 2131296463;
        public static final int googleLoginButton = 2131296465;
        public static final int hider10image = 2131296474;
        public static final int hider11image = 2131296475;
        public static final int hider12image = 2131296476;
        public static final int hider13image = 2131296477;
        public static final int hider14image = 2131296478;
        public static final int hider15image = 2131296479;
        public static final int hider16image = 2131296480;
        public static final int hider1image = 2131296481;
        public static final int hider2image = 2131296482;
        public static final int hider3image = 2131296483;
        public static final int hider4image = 2131296484;
        public static final int hider5image = 2131296485;
        public static final int hider6image = 2131296486;
        public static final int hider7image = 2131296487;
        public static final int hider8image = 2131296488;
        public static final int hider9image = 2131296489;
        public static final int hiderGameCodeInput = 2131296490;
        public static final int hiderNameInput = 2131296491;
        public static final int hidername1 = 2131296492;
        public static final int hidername10 = 2131296493;
        public static final int hidername11 = 2131296494;
        public static final int hidername12 = 2131296495;
        public static final int hidername13 = 2131296496;
        public static final int hidername14 = 2131296497;
        public static final int hidername15 = 2131296498;
        public static final int hidername16 = 2131296499;
        public static final int hidername2 = 2131296500;
        public static final int hidername3 = 2131296501;
        public static final int hidername4 = 2131296502;
        public static final int hidername5 = 2131296503;
        public static final int hidername6 = 2131296504;
        public static final int hidername7 = 2131296505;
        public static final int hidername8 = 2131296506;
        public static final int hidername9 = 2131296507;
        public static final int hiderout1 = 2131296508;
        public static final int hiderout10 = 2131296509;
        public static final int hiderout11 = 2131296510;
        public static final int hiderout12 = 2131296511;
        public static final int hiderout13 = 2131296512;
        public static final int hiderout14 = 2131296513;
        public static final int hiderout15 = 2131296514;
        public static final int hiderout16 = 2131296515;
        public static final int hiderout2 = 2131296516;
        public static final int hiderout3 = 2131296517;
        public static final int hiderout4 = 2131296518;
        public static final int hiderout5 = 2131296519;
        public static final int hiderout6 = 2131296520;
        public static final int hiderout7 = 2131296521;
        public static final int hiderout8 = 2131296522;
        public static final int hiderout9 = 2131296523;
        public static final int imageView = 2131296535;
        public static final int imageView2 = 2131296536;
        public static final int imageView3 = 2131296537;
        public static final int imageView4 = 2131296538;
        public static final int imageView5 = 2131296539;
        public static final int imageView6 = 2131296540;
        public static final int imageView7 = 2131296541;
        public static final int imageView8 = 2131296542;
        public static final int imageView9 = 2131296543;
        public static final int imageViewCoin = 2131296544;
        public static final int informationText = 2131296546;
        public static final int joinGameButton = 2131296551;
        public static final int joinGameasHiderButtonLayout = 2131296552;
        public static final int kingPack = 2131296555;
        public static final int kingPackCoinAmount = 2131296556;
        public static final int kingPackCoinImage = 2131296557;
        public static final int kingPackPrice = 2131296558;
        public static final int kingPackTitle = 2131296559;
        public static final int linearLayout = 2131296568;
        public static final int loading = 2131296571;
        public static final int login = 2131296573;
        public static final int loginButton = 2131296574;
        public static final int loginsetting = 2131296575;
        public static final int logout = 2131296576;
        public static final int mediumPack = 2131296598;
        public static final int mediumPackCoinAmount = 2131296599;
        public static final int mediumPackCoinImage = 2131296600;
        public static final int mediumPackPrice = 2131296601;
        public static final int mediumPackTitle = 2131296602;
        public static final int menu = 2131296603;
        public static final int menu2 = 2131296604;
        public static final int metersScrollBar = 2131296606;
        public static final int metersTextView = 2131296607;
        public static final int moreinfoButton = 2131296616;
        public static final int nav_graph = 2131296643;
        public static final int nav_host_fragment_content_coin_purchase = 2131296645;
        public static final int newPlayerButton = 2131296652;
        public static final int newgmail = 2131296653;
        public static final int newpassword = 2131296654;
        public static final int noFriendsHint = 2131296655;
        public static final int oneButtonPopupText = 2131296664;
        public static final int parent_layout = 2131296672;
        public static final int password = 2131296674;
        public static final int passwordInput = 2131296675;
        public static final int pauseButton = 2131296679;
        public static final int pauseTutorialButton = 2131296680;
        public static final int popo = 2131296684;
        public static final int popo10 = 2131296685;
        public static final int popo11 = 2131296686;
        public static final int popo12 = 2131296687;
        public static final int popo13 = 2131296688;
        public static final int popo14 = 2131296689;
        public static final int popo15 = 2131296690;
        public static final int popo16 = 2131296691;
        public static final int popo17 = 2131296692;
        public static final int popo18 = 2131296693;
        public static final int popo19 = 2131296694;
        public static final int popo20 = 2131296695;
        public static final int popo21 = 2131296696;
        public static final int popo22 = 2131296697;
        public static final int popo23 = 2131296698;
        public static final int popo9 = 2131296699;
        public static final int priceText = 2131296702;
        public static final int radiusInfo = 2131296706;
        public static final int resend = 2131296709;
        public static final int restoreButton = 2131296710;
        public static final int root_layout = 2131296716;
        public static final int scrollView2 = 2131296730;
        public static final int seekerGameCodeInput = 2131296742;
        public static final int seekerNameInput = 2131296743;
        public static final int seekerNameText = 2131296744;
        public static final int send = 2131296748;
        public static final int settingsButton = 2131296749;
        public static final int shareButton = 2131296750;
        public static final int shrinkTimeInput = 2131296755;
        public static final int signup = 2131296756;
        public static final int smallPack = 2131296776;
        public static final int smallPackCoinAmount = 2131296777;
        public static final int smallPackCoinImage = 2131296778;
        public static final int smallPackPrice = 2131296779;
        public static final int smallPackTitle = 2131296780;
        public static final int startGameButton = 2131296797;
        public static final int startGameasSeekerButtonCoinAmount = 2131296798;
        public static final int startGameasSeekerButtonCoinImage = 2131296799;
        public static final int startGameasSeekerButtonCostLabel = 2131296800;
        public static final int startGameasSeekerButtonLayout = 2131296801;
        public static final int startGameasSeekerButtonTitle = 2131296802;
        public static final int textInputLayout = 2131296834;
        public static final int textInputLayout2 = 2131296835;
        public static final int textInputLayout3 = 2131296836;
        public static final int textInputLayout4 = 2131296837;
        public static final int textInputLayout5 = 2131296838;
        public static final int textInputLayout6 = 2131296839;
        public static final int textView = 2131296844;
        public static final int textView10 = 2131296845;
        public static final int textView11 = 2131296846;
        public static final int textView12 = 2131296847;
        public static final int textView13 = 2131296848;
        public static final int textView14 = 2131296849;
        public static final int textView15 = 2131296850;
        public static final int textView16 = 2131296851;
        public static final int textView17 = 2131296852;
        public static final int textView18 = 2131296853;
        public static final int textView19 = 2131296854;
        public static final int textView2 = 2131296855;
        public static final int textView20 = 2131296856;
        public static final int textView3 = 2131296857;
        public static final int textView4 = 2131296858;
        public static final int textView5 = 2131296859;
        public static final int textView6 = 2131296860;
        public static final int textView7 = 2131296861;
        public static final int textView8 = 2131296862;
        public static final int textView9 = 2131296863;
        public static final int textViewCoins = 2131296864;
        public static final int timeInfo = 2131296875;
        public static final int timerView = 2131296876;
        public static final int transparentContainer = 2131296891;
        public static final int tutorialButton = 2131296893;
        public static final int undertext = 2131296895;
        public static final int username = 2131296900;
        public static final int verify = 2131296901;
        public static final int view = 2131296902;
        public static final int view3 = 2131296903;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_change_username = 2131492892;
        public static final int activity_coin_purchase = 2131492893;
        public static final int activity_full_game = 2131492894;
        public static final int activity_get_coins = 2131492895;
        public static final int activity_gmail = 2131492896;
        public static final int activity_hider_mode = 2131492897;
        public static final int activity_join_game = 2131492898;
        public static final int activity_landing = 2131492899;
        public static final int activity_loggedout_settings = 2131492900;
        public static final int activity_login = 2131492901;
        public static final int activity_main1 = 2131492902;
        public static final int activity_more_settings = 2131492903;
        public static final int activity_seeker_mode2 = 2131492904;
        public static final int activity_settings = 2131492905;
        public static final int activity_signup = 2131492906;
        public static final int activity_start_game = 2131492907;
        public static final int activity_tutorial = 2131492908;
        public static final int activity_username = 2131492909;
        public static final int activity_verification = 2131492910;
        public static final int coin_display_view = 2131492913;
        public static final int content_coin_purchase = 2131492914;
        public static final int credits = 2131492915;
        public static final int pausebutton = 2131492981;
        public static final int radiusinfo = 2131492982;
        public static final int zonebattlepopup = 2131493002;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;
    }

    public static final class navigation {
        private navigation() {}

        public static final int nav_graph = 2131623936;
    }

    public static final class string {
        private string() {}

        public static final int action_sign_in = 2131820571;
        public static final int action_sign_in_short = 2131820572;
        public static final int app_name = 2131820574;
        public static final int default_web_client_id = 2131820602;
        public static final int first_fragment_label = 2131820610;
        public static final int gcm_defaultSenderId = 2131820611;
        public static final int google_api_key = 2131820612;
        public static final int google_app_id = 2131820613;
        public static final int google_crash_reporting_api_key = 2131820614;
        public static final int google_storage_bucket = 2131820615;
        public static final int hello_first_fragment = 2131820616;
        public static final int hello_second_fragment = 2131820617;
        public static final int infinity = 2131820620;
        public static final int invalid_password = 2131820621;
        public static final int invalid_username = 2131820622;
        public static final int login_failed = 2131820624;
        public static final int next = 2131820682;
        public static final int previous = 2131820688;
        public static final int project_id = 2131820689;
        public static final int prompt_email = 2131820690;
        public static final int prompt_password = 2131820691;
        public static final int second_fragment_label = 2131820693;
        public static final int strike_text = 2131820695;
        public static final int style_json = 2131820696;
        public static final int title_activity_coin_purchase = 2131820697;
        public static final int title_activity_login = 2131820698;
        public static final int welcome = 2131820699;
    }

    public static final class style {
        private style() {}

        public static final int AlertDialogCustom = 2131886082;
        public static final int Theme_ZoneHunt = 2131886549;
        public static final int Theme_ZoneHunt_AppBarOverlay = 2131886550;
        public static final int Theme_ZoneHunt_NoActionBar = 2131886551;
        public static final int Theme_ZoneHunt_PopupOverlay = 2131886552;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
    }
}

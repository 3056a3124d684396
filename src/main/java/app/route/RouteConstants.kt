/*
 * Holds string constants of two kinds: slash-separated paths, all under /birth/ and ending in a
 * screen class name, and lowercase snake-case key strings such as comment_type or recipe_id.
 */
package app.route

/**
 * Each member is a const val, so its string is inlined at every use site at compile time; a
 * changed value reaches callers only once they are recompiled.
 */
object RouteConstants {
    const val COMMENT_TYPE = "comment_type"
    const val COMMENT_ID = "comment_id"

    const val COLLECT_ACTIVITY_PATH = "/birth/CollectActivity"
    const val COLLECT_TYPE = "collect_type"

    const val IS_UPDATE = "is_update"
    const val FRAGMENT_DATA = "fragment_data"
    const val BABY_INFO_DATA = "babyInfo_data"
    const val RECORD_DATE = "record_date"
    const val TITLE_NAME = "title_name"

    /**
     * The only path here that ends in Fragment rather than Activity.
     */
    const val BIRTH_ENTRANCE_FRAGMENT_PATH = "/birth/BirthEntranceFragment"

//    菜谱
    const val RECIPE_ACTIVITY_PATH = "/birth/RecipeActivity"
    /**
     * The recipe paths follow a main, list and detail pattern, as do the encyclopedia paths
     * further down, while the eat paths use main, list and details.
     */
    const val RECIPE_LIST_ACTIVITY_PATH = "/birth/RecipeListActivity"
    const val RECIPE_DETAIL_ACTIVITY_PATH = "/birth/RecipeDetailActivity"
    const val RECIPE_NAME = "recipe_name"
    const val RECIPE_ID = "recipe_id"
    const val RECIPE_TYPE = "recipe_type"

    const val CAN_EAT_ACTIVITY_PATH = "/birth/CanEatActivity"
    const val CAN_EAT_LIST_ACTIVITY_PATH = "/birth/CanEatListActivity"
    const val EAT_DETAILS_ACTIVITY_PATH = "/birth/EatDetailsActivity"
    const val EAT_ID = "eat_id"
    const val EAT_NAME = "eat_name"

//    喂养
    const val FEEDING_RECORD_ACTIVITY_PATH = "/birth/FeedingRecordActivity"
    const val FEEDING_ADD_RECORD_ACTIVITY_PATH = "/birth/FeedingAddRecordActivity"

//    奶粉
    const val MILK_ACTIVITY_PATH = "/birth/MilkActivity"

//    辅食
    const val ASSIST_FOOD_ACTIVITY_PATH = "/birth/AssistFoodActivity"

//    换换新
    const val REPLACE_BABY_CLOTHING_ACTIVITY_PATH = "/birth/ReplaceBabyClothingActivity"

//    睡眠
    const val SLEEP_ACTIVITY_PATH = "/birth/SleepActivity"

//    百科
    const val ENCYCLOPEDIA_ACTIVITY_PATH = "/birth/EncyclopediaActivity"
    const val ENCYCLOPEDIA_LIST_ACTIVITY_PATH = "/birth/EncyclopediaListActivity"
    const val ENCYCLOPEDIA_DETAIL_ACTIVITY_PATH = "/birth/EncyclopediaDetailActivity"
    const val ENCYCLOPEDIA_ID = "encyclopedia_id"
    const val ENCYCLOPEDIA_NAME = "encyclopedia_name"

//    宝宝列表
    const val BABY_LIST_ACTIVITY_PATH = "/birth/BabyListActivity"

//    评论
    const val BIRTH_RELEASE_COMMENT_ACTIVITY_PATH = "/birth/BirthReleaseCommentActivity"
    const val BIRTH_COMMENT_ACTIVITY_PATH = "/birth/BirthCommentActivity"

}

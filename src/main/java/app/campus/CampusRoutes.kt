/*
 * Holds compile-time string constants for the campus module: screen route paths that share a
 * /campus first segment, followed by short snake_case key names.
 */
package app.campus

object CampusRoutes {
    /**
     * Being const val, each value is inlined into calling code at compile time, so editing a path
     * only reaches callers once they are recompiled.
     */
    const val campusEntrancePath = "/campus/CampusEntranceFragment"
    const val weekRecipePath = "/campus/WeekRecipeActivity"
    const val foodListPath = "/campus/FoodListActivity"
    const val urgentPath = "/campus/UrgentActivity"
    const val introductionPath = "/campus/IntroductionAcitivty"
    const val homeworkPath = "/campus/HomeworkActivity"
    const val homeworkCreatePath = "/campus/HomeworkCreateActivity"
    const val homeworkDetailPath = "/campus/HomeworkDetailActivity"
    const val starBabyPath = "/campus/StarBabyActivity"
    const val babyDetailPath = "/campus/BabyDetailActivity"
    const val babyCreatePath = "/campus/BabyCreateActivity"
    const val campusStoryPath = "/campus/CampusStoryActivity"
    const val createStoryPath = "/campus/CreateStoryActivity"

    /**
     * Each key string is distinct; giving two constants the same value would make them name one
     * key.
     */
    const val isUpdateKey = "is_update"
    const val typeIdKey = "type_id"
    const val homeworkIdKey = "homework_id"
    const val babyIdKey = "baby_id"
    const val recipeIdKey = "recipe_id"
    const val recipeNameKey = "recipe_name"
    const val schoolIdKey = "school_id"
    const val isCollectKey = "is_collect"
}

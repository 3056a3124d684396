package bean

/** A recipe category of up to three levels; flag 1 opens it, type 0 one recipe, type 1 a recipe list. */
data class IngredientTypeBean(
    val id: Int = 0,
    val name: String = "",
    val imgPath: String = "",
    val flag: Int = 0,
    val type: Int = 0,
    val children: List<IngredientTypeBean>? = null
)

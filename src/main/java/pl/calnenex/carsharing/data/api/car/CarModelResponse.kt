/*
 * Flattens the lists of car models and car types into a Parcel and rebuilds them. Each list is
 * written as its size followed by that many elements written inline. The reader uses each count to
 * know how many elements to read before the next section begins, so the two sides must keep the
 * same order.
 */
package pl.calnenex.carsharing.data.api.car

import android.os.Parcel
import android.os.Parcelable

data class CarModelResponse(
        val carModels: List<CarModel>,
        val carModelTypes: List<CarType>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(carModels.size)

        for (carModel in carModels) {
            carModel.writeToParcel(parcel, flags)
        }

        parcel.writeInt(carModelTypes.size)

        for (carModelType in carModelTypes) {
            carModelType.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CarModelResponse> {
        override fun createFromParcel(parcel: Parcel): CarModelResponse {
            // This count sizes the list and bounds the loop; for example, a count of 2 reads two
            // CarModel records before the car type count is read.
            val carModelCount = parcel.readInt()
            val carModels: MutableList<CarModel> = ArrayList(carModelCount)

            for (i in 0 until carModelCount) {
                carModels.add(CarModel.CREATOR.createFromParcel(parcel))
            }

            val carTypeCount = parcel.readInt()
            val carTypes: MutableList<CarType> = ArrayList(carTypeCount)

            for (i in 0 until carTypeCount) {
                carTypes.add(CarType.CREATOR.createFromParcel(parcel))
            }

            return CarModelResponse(carModels, carTypes)
        }

        override fun newArray(size: Int): Array<CarModelResponse?> = arrayOfNulls(size)
    }
}
